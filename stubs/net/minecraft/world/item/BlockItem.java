// Stand-in of the host (Minecraft 1.21.1): the item of a block, which places the block's placement state.
package net.minecraft.world.item;

import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;

public class BlockItem extends Item {
	private final Block block;

	public BlockItem(Block block, Properties properties) {
		super(properties);
		this.block = block;
		BY_BLOCK.put(block, this);
	}

	public void place(BlockPlaceContext context) {
		context.getLevel().setBlock(context.getClickedPos(), block.getStateForPlacement(context), 3);
	}
}
