/*
 * Runs a tick procedure in a loop: onPlace schedules the first tick, and each tick passes the
 * level and the block's integer coordinates, as doubles, to the procedure given at construction,
 * then schedules the next one. Every placed chute also gets a ChuteBlockEntity.
 */
package net.mcreator.test.block;

import net.mcreator.test.block.entity.ChuteBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A chute: once placed, it runs its tick procedure every TICK_RATE ticks.
 */
public class ChuteBlock extends Block implements EntityBlock {
	private static final int TICK_RATE = 1;
	private final TickProcedure procedure;

	public ChuteBlock(TickProcedure procedure) {
		super(Block.Properties.of());
		this.procedure = procedure;
	}

	@Override
	public void onPlace(BlockState blockstate, Level world, BlockPos pos, BlockState oldState, boolean moving) {
		super.onPlace(blockstate, world, pos, oldState, moving);
		// Starts the loop; without this first schedule the loop would never begin.
		world.scheduleTick(pos, this, TICK_RATE);
	}

	@Override
	public void tick(BlockState blockstate, ServerLevel world, BlockPos pos, RandomSource random) {
		super.tick(blockstate, world, pos, random);
		procedure.execute(world, pos.getX(), pos.getY(), pos.getZ());
		// Scheduling again after each run keeps the loop going; with a delay of 1 the procedure
		// runs every game tick.
		world.scheduleTick(pos, this, TICK_RATE);
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new ChuteBlockEntity(pos, state);
	}

	/** The form of the procedures' execute. */
	public interface TickProcedure {
		void execute(LevelAccessor world, double x, double y, double z);
	}
}
