// Stand-in of the host (Minecraft 1.21.1): the blocks that the procedures, the example and the tests use.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class Blocks {
	public static final Block AIR = new Block(BlockBehaviour.Properties.of());
	public static final Block CHEST = new Block(BlockBehaviour.Properties.of());
	public static final Block REDSTONE_BLOCK = new Block(BlockBehaviour.Properties.of());
}
