// Stand-in of the host (Minecraft 1.21.1): the level as the procedures see it.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public interface LevelAccessor {
	BlockState getBlockState(BlockPos pos);

	void scheduleTick(BlockPos pos, Block block, int delay);
}
