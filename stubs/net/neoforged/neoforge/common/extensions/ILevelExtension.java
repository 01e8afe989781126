// Stand-in of the host (NeoForge 21.1): the capability lookup that NeoForge adds to levels.
package net.neoforged.neoforge.common.extensions;

import net.minecraft.core.BlockPos;
import net.neoforged.neoforge.capabilities.BlockCapability;

public interface ILevelExtension {
	/**
	 * NeoForge returns T. Here the caller's type is taken instead, since Java 17 (unlike the host's
	 * Java 21) rejects the procedures' `instanceof IItemHandler` on a value typed IItemHandler.
	 */
	<T, C, R> R getCapability(BlockCapability<T, C> capability, BlockPos pos, C context);
}
