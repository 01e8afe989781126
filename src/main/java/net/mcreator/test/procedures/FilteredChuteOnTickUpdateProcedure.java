/*
 * Runs one tick of a filtered chute at the given coordinates. It reads a filter item from slot 0
 * of the inventory beside the chute, then moves the first matching stack from the inventory above
 * into the chute's slot 0. Next it pushes the chute's slot 0 into the inventory below, unless the
 * block below is another filtered chute. All inventory access goes through the NeoForge block
 * item-handler capability, and each helper returns zero or an empty stack when no handler is
 * present.
 */
package net.mcreator.test.procedures;

import net.mcreator.test.init.AutomataModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.Property;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.common.extensions.ILevelExtension;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class FilteredChuteOnTickUpdateProcedure {
	/**
	 * The coordinates are doubles and are turned into block positions with BlockPos.containing
	 * each time, so fractional values resolve to the block that contains them.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z) {
		double slotindex = 0;
		double maxSlots = 0;
		double insertion = 0;
		double sizeofnewstack = 0;
		ItemStack filter = ItemStack.EMPTY;
		// The filter starts as an air stack, so if the facing is not horizontal or the side block
		// has no inventory, the check below skips all transfers. An empty filter slot also yields
		// air, because ItemStack.EMPTY's item is air.
		filter = new ItemStack(Blocks.AIR);
		// The filter item is the first slot of the inventory beside the chute, depending on its facing
		if (getBlockDirection(world, BlockPos.containing(x, y, z)) == Direction.WEST) {
			// For example, a chute facing WEST at (5, 64, 5) reads its filter from (5, 64, 6).
			if (getBlockInventorySlotCount(world, BlockPos.containing(x, y, z + 1.0)) > 0) {
				filter = itemFromBlockInventory(world, BlockPos.containing(x, y, z + 1.0), 0).copy();
			}
		} else {
			if (getBlockDirection(world, BlockPos.containing(x, y, z)) == Direction.EAST) {
				if (getBlockInventorySlotCount(world, BlockPos.containing(x, y, z - 1.0)) > 0) {
					filter = itemFromBlockInventory(world, BlockPos.containing(x, y, z - 1.0), 0).copy();
				}
			} else {
				if (getBlockDirection(world, BlockPos.containing(x, y, z)) == Direction.SOUTH) {
					if (getBlockInventorySlotCount(world, BlockPos.containing(x + 1.0, y, z)) > 0) {
						filter = itemFromBlockInventory(world, BlockPos.containing(x + 1.0, y, z), 0).copy();
					}
				} else {
					if (getBlockDirection(world, BlockPos.containing(x, y, z)) == Direction.NORTH) {
						if (getBlockInventorySlotCount(world, BlockPos.containing(x - 1.0, y, z)) > 0) {
							filter = itemFromBlockInventory(world, BlockPos.containing(x - 1.0, y, z), 0).copy();
						}
					}
				}
			}
		}
		// The filter is compared by item only, so components and other stack data are not checked.
		if (filter.getItem() != Blocks.AIR.asItem()) {
			// Pull the first stack matching the filter from the inventory above
			maxSlots = getBlockInventorySlotCount(world, BlockPos.containing(x, y + 1, z));
			slotindex = 0;
			// The counter index0 only bounds the loop, and slotindex advances in step with it. The
			// break after a match means at most one stack is pulled per tick.
			for (int index0 = 0; index0 < (int) (maxSlots); index0++) {
				if (itemFromBlockInventory(world, BlockPos.containing(x, y + 1, z), (int) slotindex).copy().getItem() == filter.getItem()) {
					// The whole count of the matching stack is offered to chute slot 0, and the
					// count returned by insertInBlockInventory is not used here.
					insertInBlockInventory(world, BlockPos.containing(x, y, z), 0,
							itemFromBlockInventory(world, BlockPos.containing(x, y + 1, z), (int) slotindex).getCount(), (itemFromBlockInventory(world, BlockPos.containing(x, y + 1, z), (int) slotindex)).copy(), false);
					// The source slot is emptied only when the handler above implements
					// IItemHandlerModifiable.
					if (world instanceof ILevelExtension ext && ext.getCapability(Capabilities.ItemHandler.BLOCK, BlockPos.containing(x, y + 1, z), null) instanceof IItemHandlerModifiable itemHandlerModifiable)
						itemHandlerModifiable.setStackInSlot((int) slotindex, ItemStack.EMPTY);
					break;
				}
				slotindex = slotindex + 1;
			}
			// Push the chute's content into the inventory below
			if (world.getBlockState(BlockPos.containing(x, y - 1, z)).getBlock() != AutomataModBlocks.FILTERED_CHUTE.get()) {
				maxSlots = getBlockInventorySlotCount(world, BlockPos.containing(x, y - 1, z));
				slotindex = 0;
				for (int index1 = 0; index1 < (int) (maxSlots); index1++) {
					// An empty slot reports the air item, so this branch finds the first free slot
					// below and moves all of slot 0 there.
					if ((itemFromBlockInventory(world, BlockPos.containing(x, y - 1, z), (int) slotindex).copy().getItem()) == ItemStack.EMPTY.getItem()) {
						insertInBlockInventory(world, BlockPos.containing(x, y - 1, z), (int) slotindex,
								itemFromBlockInventory(world, BlockPos.containing(x, y, z), 0).getCount(), (itemFromBlockInventory(world, BlockPos.containing(x, y, z), 0)).copy(), false);
						if (world instanceof ILevelExtension ext && ext.getCapability(Capabilities.ItemHandler.BLOCK, BlockPos.containing(x, y, z), null) instanceof IItemHandlerModifiable itemHandlerModifiable)
							itemHandlerModifiable.setStackInSlot(0, ItemStack.EMPTY);
						break;
					} else if ((itemFromBlockInventory(world, BlockPos.containing(x, y - 1, z), (int) slotindex).copy().getItem()) == itemFromBlockInventory(world, BlockPos.containing(x, y, z), 0).copy().getItem()
							&& (itemFromBlockInventory(world, BlockPos.containing(x, y - 1, z), (int) slotindex).getCount()) < itemFromBlockInventory(world, BlockPos.containing(x, y, z), 0).copy().getMaxStackSize()) {
						// insertion is the free room in the target slot, measured by the chute
						// stack's max size. For example, with a max of 64 and 40 already in the
						// target, insertion is 24.
						insertion = (itemFromBlockInventory(world, BlockPos.containing(x, y, z), 0).copy().getMaxStackSize()) - (itemFromBlockInventory(world, BlockPos.containing(x, y - 1, z), (int) slotindex).getCount());
						// Continuing the example, a chute holding 10 (10 ≤ 24) moves everything
						// and empties slot 0. A chute holding 30 moves 24 in the else branch and
						// keeps 6.
						if (itemFromBlockInventory(world, BlockPos.containing(x, y, z), 0).getCount() <= insertion) {
							insertInBlockInventory(world, BlockPos.containing(x, y - 1, z), (int) slotindex,
									itemFromBlockInventory(world, BlockPos.containing(x, y, z), 0).getCount(), (itemFromBlockInventory(world, BlockPos.containing(x, y, z), 0)).copy(), false);
							if (world instanceof ILevelExtension ext && ext.getCapability(Capabilities.ItemHandler.BLOCK, BlockPos.containing(x, y, z), null) instanceof IItemHandlerModifiable itemHandlerModifiable)
								itemHandlerModifiable.setStackInSlot(0, ItemStack.EMPTY);
							break;
						} else {
							// Only part of the stack fits; keep the remainder in the chute
							sizeofnewstack = itemFromBlockInventory(world, BlockPos.containing(x, y, z), 0).getCount() - insertion;
							// Only insertion items are sent, and the chute slot is then
							// overwritten with a copy resized to the remainder.
							insertInBlockInventory(world, BlockPos.containing(x, y - 1, z), (int) slotindex, (int) insertion,
									(itemFromBlockInventory(world, BlockPos.containing(x, y, z), 0)).copy(), false);
							if (world instanceof ILevelExtension ext && ext.getCapability(Capabilities.ItemHandler.BLOCK, BlockPos.containing(x, y, z), null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
								ItemStack newStack = (itemFromBlockInventory(world, BlockPos.containing(x, y, z), 0)).copy();
								newStack.setCount((int) sizeofnewstack);
								itemHandlerModifiable.setStackInSlot(0, newStack);
							}
						}
					}
					// After a partial move there is no break, so later slots below can still take
					// the remainder in this same tick.
					slotindex = slotindex + 1;
				}
			}
		}
	}

	/**
	 * The "facing" property is looked up by name first. A block with an AXIS or HORIZONTAL_AXIS
	 * property maps to the positive direction of that axis, for example X gives EAST. All other
	 * blocks default to NORTH.
	 */
	private static Direction getBlockDirection(LevelAccessor world, BlockPos pos) {
		BlockState blockState = world.getBlockState(pos);
		Property<?> property = blockState.getBlock().getStateDefinition().getProperty("facing");
		if (property != null) {
			Object value = blockState.getValue(property);
			if (value instanceof Direction direction)
				return direction;
		}
		if (blockState.hasProperty(BlockStateProperties.AXIS))
			return Direction.fromAxisAndDirection(blockState.getValue(BlockStateProperties.AXIS), Direction.AxisDirection.POSITIVE);
		if (blockState.hasProperty(BlockStateProperties.HORIZONTAL_AXIS))
			return Direction.fromAxisAndDirection(blockState.getValue(BlockStateProperties.HORIZONTAL_AXIS), Direction.AxisDirection.POSITIVE);
		return Direction.NORTH;
	}

	/**
	 * A result of 0 (no ILevelExtension or no handler at pos) makes the caller's slot loops run
	 * zero times.
	 */
	private static int getBlockInventorySlotCount(LevelAccessor world, BlockPos pos) {
		if (world instanceof ILevelExtension ext) {
			IItemHandler itemHandler = ext.getCapability(Capabilities.ItemHandler.BLOCK, pos, null);
			if (itemHandler != null)
				return itemHandler.getSlots();
		}
		return 0;
	}

	/**
	 * Returns the handler's own stack for the slot, so callers copy it before passing it on or
	 * resizing it.
	 */
	private static ItemStack itemFromBlockInventory(LevelAccessor world, BlockPos pos, int slot) {
		if (world instanceof ILevelExtension ext) {
			IItemHandler itemHandler = ext.getCapability(Capabilities.ItemHandler.BLOCK, pos, null);
			if (itemHandler != null)
				return itemHandler.getStackInSlot(slot);
		}
		return ItemStack.EMPTY;
	}

	/**
	 * The stack is copied and resized to amount before insertion, so the caller's stack is not
	 * changed. The return value is the count that was not inserted; when there is no handler or
	 * slotId is out of range, the full original count is returned.
	 */
	private static int insertInBlockInventory(LevelAccessor world, BlockPos pos, int slotId, int amount, ItemStack itemstack, boolean simulate) {
		if (world instanceof ILevelExtension ext) {
			IItemHandler itemHandler = ext.getCapability(Capabilities.ItemHandler.BLOCK, pos, null);
			if (itemHandler != null && slotId >= 0 && slotId < itemHandler.getSlots()) {
				ItemStack inserted = itemstack.copy();
				inserted.setCount(amount);
				return itemHandler.insertItem(slotId, inserted, simulate).getCount();
			}
		}
		return itemstack.getCount();
	}
}
