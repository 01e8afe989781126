/*
 * Moves items downward on every call of execute, with no redstone check, using slot 0 of the
 * block's own item handler as a buffer. It first pulls the first occupied stack from the inventory
 * above into slot 0, then pushes slot 0 into empty or matching slots of the inventory below, so
 * one stack can pass through in a single call. The private helpers wrap the NeoForge block
 * item-handler capability and return zero slots, an empty stack or the full count when no handler
 * is found.
 */
package net.mcreator.test.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.common.extensions.ILevelExtension;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class ChuteOnTickUpdateProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		double slotindex = 0;
		double maxSlots = 0;
		double insertion = 0;
		double sizeofnewstack = 0;
		// pull the first non-empty stack from the inventory above into the chute
		maxSlots = getBlockInventorySlotCount(world, BlockPos.containing(x, y + 1, z));
		slotindex = 0;
		// slotindex is a double stepped alongside the loop counter and cast to int for each slot
		// access.
		for (int index0 = 0; index0 < (int) (maxSlots); index0++) {
			// Any stack whose item is not air counts as occupied; after one is inserted the break
			// ends the pull.
			if (itemFromBlockInventory(world, BlockPos.containing(x, y + 1, z), (int) slotindex).copy().getItem() != ItemStack.EMPTY.getItem()) {
				insertInBlockInventory(world, BlockPos.containing(x, y, z), 0, itemFromBlockInventory(world, BlockPos.containing(x, y + 1, z), (int) slotindex).getCount(),
						itemFromBlockInventory(world, BlockPos.containing(x, y + 1, z), (int) slotindex).copy(), false);
				// The slot above is cleared only through a modifiable handler; a handler without
				// setStackInSlot keeps its stack.
				if (world instanceof ILevelExtension ext && ext.getCapability(Capabilities.ItemHandler.BLOCK, BlockPos.containing(x, y + 1, z), null) instanceof IItemHandlerModifiable itemHandlerModifiable)
					itemHandlerModifiable.setStackInSlot((int) slotindex, ItemStack.EMPTY);
				break;
			}
			slotindex = slotindex + 1;
		}
		// push the chute's stack into the inventory below, filling empty or matching slots
		maxSlots = getBlockInventorySlotCount(world, BlockPos.containing(x, y - 1, z));
		slotindex = 0;
		for (int index1 = 0; index1 < (int) (maxSlots); index1++) {
			// An empty slot below takes the full chute stack at once, then slot 0 is cleared.
			if (itemFromBlockInventory(world, BlockPos.containing(x, y - 1, z), (int) slotindex).copy().getItem() == ItemStack.EMPTY.getItem()) {
				insertInBlockInventory(world, BlockPos.containing(x, y - 1, z), (int) slotindex, itemFromBlockInventory(world, BlockPos.containing(x, y, z), 0).getCount(),
						itemFromBlockInventory(world, BlockPos.containing(x, y, z), 0).copy(), false);
				if (world instanceof ILevelExtension ext && ext.getCapability(Capabilities.ItemHandler.BLOCK, BlockPos.containing(x, y, z), null) instanceof IItemHandlerModifiable itemHandlerModifiable)
					itemHandlerModifiable.setStackInSlot(0, ItemStack.EMPTY);
				break;
			} else {
				// Otherwise the slot is filled only if it holds the same item and has fewer than
				// the chute stack's max size.
				if (itemFromBlockInventory(world, BlockPos.containing(x, y - 1, z), (int) slotindex).copy().getItem() == itemFromBlockInventory(world, BlockPos.containing(x, y, z), 0).copy()
						.getItem() && itemFromBlockInventory(world, BlockPos.containing(x, y - 1, z), (int) slotindex).getCount() < itemFromBlockInventory(world, BlockPos.containing(x, y, z), 0)
								.copy().getMaxStackSize()) {
					// E.g. max 64 with 60 present leaves room for 4.
					insertion = itemFromBlockInventory(world, BlockPos.containing(x, y, z), 0).copy().getMaxStackSize()
							- itemFromBlockInventory(world, BlockPos.containing(x, y - 1, z), (int) slotindex).getCount();
					if ((itemFromBlockInventory(world, BlockPos.containing(x, y, z), 0).getCount()) <= insertion) {
						insertInBlockInventory(world, BlockPos.containing(x, y - 1, z), (int) slotindex, itemFromBlockInventory(world, BlockPos.containing(x, y, z), 0).getCount(),
								itemFromBlockInventory(world, BlockPos.containing(x, y, z), 0).copy(), false);
						if (world instanceof ILevelExtension ext && ext.getCapability(Capabilities.ItemHandler.BLOCK, BlockPos.containing(x, y, z), null) instanceof IItemHandlerModifiable itemHandlerModifiable)
							itemHandlerModifiable.setStackInSlot(0, ItemStack.EMPTY);
						break;
					} else {
						// With 10 in the chute and room for 4, 4 go down and slot 0 keeps 6; the
						// scan carries on to the next slot.
						sizeofnewstack = (itemFromBlockInventory(world, BlockPos.containing(x, y, z), 0).getCount() - insertion);
						insertInBlockInventory(world, BlockPos.containing(x, y - 1, z), (int) slotindex, (int) insertion, itemFromBlockInventory(world, BlockPos.containing(x, y, z), 0).copy(), false);
						if (world instanceof ILevelExtension ext && ext.getCapability(Capabilities.ItemHandler.BLOCK, BlockPos.containing(x, y, z), null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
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

	/**
	 * No handler gives zero slots, so a missing inventory above or below skips that loop.
	 */
	private static int getBlockInventorySlotCount(LevelAccessor world, BlockPos pos) {
		if (world instanceof ILevelExtension ext && ext.getCapability(Capabilities.ItemHandler.BLOCK, pos, null) instanceof IItemHandler itemHandler) {
			return itemHandler.getSlots();
		}
		return 0;
	}

	private static ItemStack itemFromBlockInventory(LevelAccessor world, BlockPos pos, int slot) {
		if (world instanceof ILevelExtension ext && ext.getCapability(Capabilities.ItemHandler.BLOCK, pos, null) instanceof IItemHandler itemHandler) {
			return itemHandler.getStackInSlot(slot);
		}
		return ItemStack.EMPTY;
	}

	/**
	 * Sets amount on a copy of itemstack, so stacks read from the chute or the source are not
	 * resized by the call; out-of-range slots and missing handlers return itemstack's count.
	 */
	private static int insertInBlockInventory(LevelAccessor world, BlockPos pos, int slotId, int amount, ItemStack itemstack, boolean simulate) {
		if (world instanceof ILevelExtension ext && ext.getCapability(Capabilities.ItemHandler.BLOCK, pos, null) instanceof IItemHandler itemHandler) {
			if (slotId >= 0 && slotId < itemHandler.getSlots()) {
				ItemStack inserted = itemstack.copy();
				inserted.setCount(amount);
				return itemHandler.insertItem(slotId, inserted, simulate).getCount();
			}
		}
		return itemstack.getCount();
	}
}
