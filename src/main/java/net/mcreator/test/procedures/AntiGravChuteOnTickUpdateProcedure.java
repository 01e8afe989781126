/*
 * Moves items upward while the block is redstone-powered, using slot 0 of its own item handler as
 * a one-slot buffer. Each call of execute first pulls one stack from the inventory below into that
 * slot, then pushes the slot's contents into the inventory above, so an item can pass through in a
 * single call. The three private helpers look up the NeoForge block item-handler capability at a
 * position and fall back to zero slots, an empty stack or the full count when there is none.
 */
package net.mcreator.test.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.common.extensions.ILevelExtension;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class AntiGravChuteOnTickUpdateProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		double slotindex = 0;
		double maxSlots = 0;
		double insertion = 0;
		double sizeofnewstack = 0;
		// Only a Level can report redstone power; any other LevelAccessor is treated as unpowered
		// and nothing moves.
		if (world instanceof Level level ? level.hasNeighborSignal(BlockPos.containing(x, y, z)) : false) {
			// pull the first non-empty stack from the inventory below into the chute
			maxSlots = getBlockInventorySlotCount(world, BlockPos.containing(x, y - 1, z));
			slotindex = 0;
			for (int index0 = 0; index0 < (int) (maxSlots); index0++) {
				// Items are compared by kind only and an empty slot holds air, so this picks the
				// first occupied slot; the break below limits the pull to one stack per call.
				if (itemFromBlockInventory(world, BlockPos.containing(x, y - 1, z), (int) slotindex).copy().getItem() != ItemStack.EMPTY.getItem()) {
					insertInBlockInventory(world, BlockPos.containing(x, y, z), 0, itemFromBlockInventory(world, BlockPos.containing(x, y - 1, z), (int) slotindex).getCount(),
							itemFromBlockInventory(world, BlockPos.containing(x, y - 1, z), (int) slotindex).copy(), false);
					if (world instanceof ILevelExtension ext && ext.getCapability(Capabilities.ItemHandler.BLOCK, BlockPos.containing(x, y - 1, z), null) instanceof IItemHandlerModifiable itemHandlerModifiable)
						itemHandlerModifiable.setStackInSlot((int) slotindex, ItemStack.EMPTY);
					break;
				}
				slotindex = slotindex + 1;
			}
			// push the chute's stack into the inventory above, filling empty or matching slots
			maxSlots = getBlockInventorySlotCount(world, BlockPos.containing(x, y + 1, z));
			slotindex = 0;
			for (int index1 = 0; index1 < (int) (maxSlots); index1++) {
				// An empty slot above receives the whole chute stack, after which slot 0 is
				// cleared and the scan ends.
				if (itemFromBlockInventory(world, BlockPos.containing(x, y + 1, z), (int) slotindex).copy().getItem() == ItemStack.EMPTY.getItem()) {
					insertInBlockInventory(world, BlockPos.containing(x, y + 1, z), (int) slotindex, itemFromBlockInventory(world, BlockPos.containing(x, y, z), 0).getCount(),
							itemFromBlockInventory(world, BlockPos.containing(x, y, z), 0).copy(), false);
					if (world instanceof ILevelExtension ext && ext.getCapability(Capabilities.ItemHandler.BLOCK, BlockPos.containing(x, y, z), null) instanceof IItemHandlerModifiable itemHandlerModifiable)
						itemHandlerModifiable.setStackInSlot(0, ItemStack.EMPTY);
					break;
				} else {
					// A slot with the same item and room left below the chute stack's max size
					// gets what fits; slots with another item or already full are skipped.
					if (itemFromBlockInventory(world, BlockPos.containing(x, y + 1, z), (int) slotindex).copy().getItem() == itemFromBlockInventory(world, BlockPos.containing(x, y, z), 0)
							.copy().getItem() && itemFromBlockInventory(world, BlockPos.containing(x, y + 1, z), (int) slotindex).getCount() < itemFromBlockInventory(world, BlockPos.containing(x, y, z),
									0).copy().getMaxStackSize()) {
						// For example, max 64 with 50 already in the slot gives insertion 14.
						insertion = itemFromBlockInventory(world, BlockPos.containing(x, y, z), 0).copy().getMaxStackSize() - itemFromBlockInventory(world, BlockPos.containing(x, y + 1, z),
								(int) slotindex).getCount();
						if ((itemFromBlockInventory(world, BlockPos.containing(x, y, z), 0).getCount()) <= insertion) {
							insertInBlockInventory(world, BlockPos.containing(x, y + 1, z), (int) slotindex, itemFromBlockInventory(world, BlockPos.containing(x, y, z), 0).getCount(),
									itemFromBlockInventory(world, BlockPos.containing(x, y, z), 0).copy(), false);
							if (world instanceof ILevelExtension ext && ext.getCapability(Capabilities.ItemHandler.BLOCK, BlockPos.containing(x, y, z), null) instanceof IItemHandlerModifiable itemHandlerModifiable)
								itemHandlerModifiable.setStackInSlot(0, ItemStack.EMPTY);
							break;
						} else {
							// With 40 in the chute and room for 14, 14 move and 26 stay in slot 0;
							// there is no break, so later slots are tried with the 26.
							sizeofnewstack = (itemFromBlockInventory(world, BlockPos.containing(x, y, z), 0).getCount() - insertion);
							insertInBlockInventory(world, BlockPos.containing(x, y + 1, z), (int) slotindex, (int) insertion, itemFromBlockInventory(world, BlockPos.containing(x, y, z), 0).copy(), false);
							if (world instanceof ILevelExtension ext && ext.getCapability(Capabilities.ItemHandler.BLOCK, BlockPos.containing(x, y, z), null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
								// Copying the current chute stack keeps its item and data; only
								// the count is replaced.
								ItemStack newStack = itemFromBlockInventory(world, BlockPos.containing(x, y, z), 0).copy();
								newStack.setCount((int) (sizeofnewstack));
								itemHandlerModifiable.setStackInSlot(0, newStack);
							}
						}
					}
				}
				slotindex = slotindex + 1;
			}
		}
	}

	/**
	 * Zero when no handler exists, so the loops in execute do not run.
	 */
	private static int getBlockInventorySlotCount(LevelAccessor world, BlockPos pos) {
		if (world instanceof ILevelExtension ext && ext.getCapability(Capabilities.ItemHandler.BLOCK, pos, null) instanceof IItemHandler itemHandler) {
			return itemHandler.getSlots();
		}
		return 0;
	}

	/**
	 * Returns the handler's own stack object, so execute copies it before passing it on; with no
	 * handler it gives ItemStack.EMPTY, whose item is air.
	 */
	private static ItemStack itemFromBlockInventory(LevelAccessor world, BlockPos pos, int slot) {
		if (world instanceof ILevelExtension ext && ext.getCapability(Capabilities.ItemHandler.BLOCK, pos, null) instanceof IItemHandler itemHandler) {
			return itemHandler.getStackInSlot(slot);
		}
		return ItemStack.EMPTY;
	}

	/**
	 * Inserts amount items of itemstack's kind into one slot and returns how many were not
	 * accepted. With no handler or an out-of-range slot, nothing is inserted and the full count is
	 * returned.
	 */
	private static int insertInBlockInventory(LevelAccessor world, BlockPos pos, int slotId, int amount, ItemStack itemstack, boolean simulate) {
		if (world instanceof ILevelExtension ext && ext.getCapability(Capabilities.ItemHandler.BLOCK, pos, null) instanceof IItemHandler itemHandler) {
			if (slotId >= 0 && slotId < itemHandler.getSlots()) {
				// Setting the count on a copy leaves the caller's stack unchanged.
				ItemStack inserted = itemstack.copy();
				inserted.setCount(amount);
				return itemHandler.insertItem(slotId, inserted, simulate).getCount();
			}
		}
		return itemstack.getCount();
	}
}
