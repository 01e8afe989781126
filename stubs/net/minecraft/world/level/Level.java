// Stand-in of the host (Minecraft 1.21.1 and NeoForge 21.1): blocks, block entities and chest inventories by position.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.capabilities.BlockCapability;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.common.extensions.ILevelExtension;
import net.neoforged.neoforge.items.ItemStackHandler;

public abstract class Level implements LevelAccessor, ILevelExtension {
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
	private final Map<BlockPos, ItemStackHandler> chests = new HashMap<>();

	@Override
	public BlockState getBlockState(BlockPos pos) {
		return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
	}

	/**
	 * This always returns true and ignores flags; in Minecraft flags pick neighbour and client
	 * updates, and false means nothing changed.
	 */
	public boolean setBlock(BlockPos pos, BlockState state, int flags) {
		BlockState oldState = getBlockState(pos);
		blocks.put(pos, state);
		blockEntities.remove(pos);
		chests.remove(pos);
		if (state.getBlock() instanceof EntityBlock entityBlock)
			blockEntities.put(pos, entityBlock.newBlockEntity(pos, state));
		if (state.getBlock() == Blocks.CHEST)
			chests.put(pos, new ItemStackHandler(27));
		state.onPlace(this, pos, oldState);
		return true;
	}

	public BlockEntity getBlockEntity(BlockPos pos) {
		return blockEntities.get(pos);
	}

	/**
	 * Only an adjacent redstone block counts as power here, unlike Minecraft, which takes any
	 * signal a neighbour sends.
	 */
	public boolean hasNeighborSignal(BlockPos pos) {
		for (Direction direction : Direction.values())
			if (getBlockState(pos.relative(direction)).getBlock() == Blocks.REDSTONE_BLOCK)
				return true;
		return false;
	}

	/** A chest's inventory, as NeoForge wraps vanilla containers; else what the block entity's providers answer. */
	@Override
	@SuppressWarnings("unchecked")
	public <T, C, R> R getCapability(BlockCapability<T, C> capability, BlockPos pos, C context) {
		if (capability == Capabilities.ItemHandler.BLOCK && chests.containsKey(pos))
			return (R) chests.get(pos);
		BlockEntity blockEntity = blockEntities.get(pos);
		return blockEntity == null ? null : (R) capability.getCapability(blockEntity, context);
	}
}
