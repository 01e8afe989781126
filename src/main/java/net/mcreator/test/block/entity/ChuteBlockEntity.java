/*
 * Block entity that every chute block creates, holding the one-slot ItemStackHandler that
 * AutomataModBlockEntities hands out as the item-handler capability.
 */
package net.mcreator.test.block.entity;

import net.mcreator.test.init.AutomataModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.items.ItemStackHandler;

public class ChuteBlockEntity extends BlockEntity {
	// Slot 0 is the chute's one slot, which the procedures fill and empty.
	private final ItemStackHandler inventory = new ItemStackHandler(1);

	public ChuteBlockEntity(BlockPos pos, BlockState state) {
		// CHUTE.get() needs the type registered, so no chute can be built before that
		// registration.
		super(AutomataModBlockEntities.CHUTE.get(), pos, state);
	}

	public ItemStackHandler getInventory() {
		return inventory;
	}
}
