// Stand-in of the host (Minecraft 1.21.1): a level that runs the block ticks scheduled on it.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel extends Level {
	private final List<ScheduledTick> scheduledTicks = new ArrayList<>();
	private final RandomSource random = new RandomSource() {
	};
	private long gameTime;

	@Override
	public void scheduleTick(BlockPos pos, Block block, int delay) {
		scheduledTicks.add(new ScheduledTick(pos, block, gameTime + delay));
	}

	/** One game tick: runs each scheduled tick that is due, if its block is still in place. */
	public void tick() {
		gameTime++;
		List<ScheduledTick> due = new ArrayList<>();
		scheduledTicks.removeIf(scheduled -> scheduled.time <= gameTime && due.add(scheduled));
		for (ScheduledTick scheduled : due) {
			BlockState state = getBlockState(scheduled.pos);
			if (state.getBlock() == scheduled.block)
				state.tick(this, scheduled.pos, random);
		}
	}

	private record ScheduledTick(BlockPos pos, Block block, long time) {
	}
}
