/*
 * Adds a horizontal facing to the chute's block state and sets it at placement to the opposite of
 * the direction the player looks.
 */
package net.mcreator.test.block;

import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

/**
 * A chute whose "facing" picks the side inventory that holds its filter item.
 */
public class FilteredChuteBlock extends ChuteBlock {
	public FilteredChuteBlock(TickProcedure procedure) {
		super(procedure);
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		super.createBlockStateDefinition(builder);
		builder.add(BlockStateProperties.HORIZONTAL_FACING);
	}

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext context) {
		// Example: a player looking EAST gives WEST, and ChuteTest expects such a chute to read
		// its filter from the chest at z+1.
		return super.getStateForPlacement(context).setValue(BlockStateProperties.HORIZONTAL_FACING, context.getHorizontalDirection().getOpposite());
	}
}
