/*
 * Acts as an upward chute that moves only one item kind, read from slot 0 of the inventory beside
 * the block on the side picked by its facing. While the block is redstone-powered, execute reads
 * that filter item, pulls the first matching stack from the inventory below into its own slot 0,
 * and, unless the block above is another filtered anti-grav chute, pushes slot 0 into the
 * inventory above. getBlockDirection supplies the facing; the other helpers wrap the NeoForge
 * block item-handler capability.
 */
package net.mcreator.test.procedures;

import net.mcreator.test.init.AutomataModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.Property;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.common.extensions.ILevelExtension;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class AntiGravFilteredChuteOnTickUpdateProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		double slotindex = 0;
		double maxSlots = 0;
		double insertion = 0;
		double sizeofnewstack = 0;
		ItemStack filter = ItemStack.EMPTY;
		if (world instanceof Level level ? level.hasNeighborSignal(BlockPos.containing(x, y, z)) : false) {
			// the filter item is the first slot of the inventory beside the chute, chosen by its facing
			filter = new ItemStack(Blocks.AIR);
			// Each facing reads the filter from a fixed horizontal neighbour, e.g. a chute facing
			// WEST reads slot 0 of the inventory at z+1.
			if (getBlockDirection(world, BlockPos.containing(x, y, z)) == Direction.WEST) {
				if (getBlockInventorySlotCount(world, BlockPos.containing(x, y, z + 1)) > 0) {
					filter = itemFromBlockInventory(world, BlockPos.containing(x, y, z + 1), 0).copy();
				}
			} else if (getBlockDirection(world, BlockPos.containing(x, y, z)) == Direction.EAST) {
				if (getBlockInventorySlotCount(world, BlockPos.containing(x, y, z - 1)) > 0) {
					filter = itemFromBlockInventory(world, BlockPos.containing(x, y, z - 1), 0).copy();
				}
			} else if (getBlockDirection(world, BlockPos.containing(x, y, z)) == Direction.SOUTH) {
				if (getBlockInventorySlotCount(world, BlockPos.containing(x + 1, y, z)) > 0) {
					filter = itemFromBlockInventory(world, BlockPos.containing(x + 1, y, z), 0).copy();
				}
			} else {
				// UP or DOWN match none of the branches, so the filter stays air and the chute
				// stays idle.
				if (getBlockDirection(world, BlockPos.containing(x, y, z)) == Direction.NORTH) {
					if (getBlockInventorySlotCount(world, BlockPos.containing(x - 1, y, z)) > 0) {
						filter = itemFromBlockInventory(world, BlockPos.containing(x - 1, y, z), 0).copy();
					}
				}
			}
			// Without a filter item nothing is pulled or pushed this call.
			if (filter.getItem() != Blocks.AIR.asItem()) {
				maxSlots = getBlockInventorySlotCount(world, BlockPos.containing(x, y - 1, z));
				slotindex = 0;
				for (int index0 = 0; index0 < (int) (maxSlots); index0++) {
					// Only a stack of the filter's item kind is pulled, and only from the first
					// such slot.
					if (itemFromBlockInventory(world, BlockPos.containing(x, y - 1, z), (int) slotindex).copy().getItem() == filter.getItem()) {
						insertInBlockInventory(world, BlockPos.containing(x, y, z), 0, itemFromBlockInventory(world, BlockPos.containing(x, y - 1, z), (int) slotindex).getCount(),
								itemFromBlockInventory(world, BlockPos.containing(x, y - 1, z), (int) slotindex).copy(), false);
						if (world instanceof ILevelExtension ext && ext.getCapability(Capabilities.ItemHandler.BLOCK, BlockPos.containing(x, y - 1, z), null) instanceof IItemHandlerModifiable itemHandlerModifiable)
							itemHandlerModifiable.setStackInSlot((int) slotindex, ItemStack.EMPTY);
						break;
					}
					slotindex = slotindex + 1;
				}
				// When the block above is another filtered anti-grav chute the push is skipped, so
				// items pulled in stay in slot 0 this call.
				if (!(world.getBlockState(BlockPos.containing(x, y + 1, z)).getBlock() == AutomataModBlocks.ANTI_GRAV_FILTERED_CHUTE.get())) {
					maxSlots = getBlockInventorySlotCount(world, BlockPos.containing(x, y + 1, z));
					slotindex = 0;
					for (int index1 = 0; index1 < (int) (maxSlots); index1++) {
						// An empty slot above takes the whole stack and ends the scan.
						if (itemFromBlockInventory(world, BlockPos.containing(x, y + 1, z), (int) slotindex).copy().getItem() == ItemStack.EMPTY.getItem()) {
							insertInBlockInventory(world, BlockPos.containing(x, y + 1, z), (int) slotindex, itemFromBlockInventory(world, BlockPos.containing(x, y, z), 0).getCount(),
									itemFromBlockInventory(world, BlockPos.containing(x, y, z), 0).copy(), false);
							if (world instanceof ILevelExtension ext && ext.getCapability(Capabilities.ItemHandler.BLOCK, BlockPos.containing(x, y, z), null) instanceof IItemHandlerModifiable itemHandlerModifiable)
								itemHandlerModifiable.setStackInSlot(0, ItemStack.EMPTY);
							break;
						} else {
							// A same-kind slot below the chute stack's max size is topped up; full
							// or different slots are passed over.
							if (itemFromBlockInventory(world, BlockPos.containing(x, y + 1, z), (int) slotindex).copy().getItem() == itemFromBlockInventory(world, BlockPos.containing(x, y, z), 0)
									.copy().getItem() && itemFromBlockInventory(world, BlockPos.containing(x, y + 1, z), (int) slotindex).getCount() < itemFromBlockInventory(world, BlockPos.containing(x, y, z),
											0).copy().getMaxStackSize()) {
								// Room in the slot; e.g. max 16 with 10 present gives 6.
								insertion = itemFromBlockInventory(world, BlockPos.containing(x, y, z), 0).copy().getMaxStackSize()
										- itemFromBlockInventory(world, BlockPos.containing(x, y + 1, z), (int) slotindex).getCount();
								if ((itemFromBlockInventory(world, BlockPos.containing(x, y, z), 0).getCount()) <= insertion) {
									insertInBlockInventory(world, BlockPos.containing(x, y + 1, z), (int) slotindex, itemFromBlockInventory(world, BlockPos.containing(x, y, z), 0).getCount(),
											itemFromBlockInventory(world, BlockPos.containing(x, y, z), 0).copy(), false);
									if (world instanceof ILevelExtension ext && ext.getCapability(Capabilities.ItemHandler.BLOCK, BlockPos.containing(x, y, z), null) instanceof IItemHandlerModifiable itemHandlerModifiable)
										itemHandlerModifiable.setStackInSlot(0, ItemStack.EMPTY);
									break;
								} else {
									// If the chute holds more than the room, say 9 against 6, then
									// 6 move and 3 stay; the loop continues so a later slot can
									// take the 3.
									sizeofnewstack = (itemFromBlockInventory(world, BlockPos.containing(x, y, z), 0).getCount() - insertion);
									insertInBlockInventory(world, BlockPos.containing(x, y + 1, z), (int) slotindex, (int) insertion, itemFromBlockInventory(world, BlockPos.containing(x, y, z), 0).copy(),
											false);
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
			}
		}
	}

	/**
	 * Derives a direction from a block state in three tries: a Direction-valued property named
	 * facing, then an AXIS or HORIZONTAL_AXIS property mapped to its positive end, and otherwise
	 * NORTH.
	 */
	private static Direction getBlockDirection(LevelAccessor world, BlockPos pos) {
		BlockState blockState = world.getBlockState(pos);
		// The property is looked up by name, so its value is checked to be a Direction before use.
		Property<?> property = blockState.getBlock().getStateDefinition().getProperty("facing");
		if (property != null) {
			Object value = blockState.getValue(property);
			if (value instanceof Direction direction)
				return direction;
		}
		// Positive ends: X gives EAST, Y gives UP, Z gives SOUTH.
		if (blockState.hasProperty(BlockStateProperties.AXIS))
			return Direction.fromAxisAndDirection(blockState.getValue(BlockStateProperties.AXIS), Direction.AxisDirection.POSITIVE);
		if (blockState.hasProperty(BlockStateProperties.HORIZONTAL_AXIS))
			return Direction.fromAxisAndDirection(blockState.getValue(BlockStateProperties.HORIZONTAL_AXIS), Direction.AxisDirection.POSITIVE);
		// With NORTH as the default, a block without these properties reads its filter from x-1.
		return Direction.NORTH;
	}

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
	 * Returns the count insertItem could not place; a slot outside 0 to getSlots()-1 or a missing
	 * handler returns itemstack's own count, not amount. The passed stack is copied before its
	 * count is set, so the caller's stack keeps its size.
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
