/*
 * Registers the four chute blocks under the mod id, each built from a block class and the execute
 * method of one procedure class, passed as a ChuteBlock.TickProcedure. The plain and anti_grav
 * chutes use ChuteBlock and the two filtered ones FilteredChuteBlock, so only those have a facing;
 * ChuteTest expects the anti_grav pair to move items upward while powered and the others downward.
 */
package net.mcreator.test.init;

import net.mcreator.test.AutomataMod;
import net.mcreator.test.block.ChuteBlock;
import net.mcreator.test.block.FilteredChuteBlock;
import net.mcreator.test.procedures.AntiGravChuteOnTickUpdateProcedure;
import net.mcreator.test.procedures.AntiGravFilteredChuteOnTickUpdateProcedure;
import net.mcreator.test.procedures.ChuteOnTickUpdateProcedure;
import net.mcreator.test.procedures.FilteredChuteOnTickUpdateProcedure;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

public class AutomataModBlocks {
	public static final DeferredRegister.Blocks REGISTRY = DeferredRegister.createBlocks(AutomataMod.MODID);
	public static final DeferredBlock<Block> CHUTE = REGISTRY.register("chute", () -> new ChuteBlock(ChuteOnTickUpdateProcedure::execute));
	public static final DeferredBlock<Block> FILTERED_CHUTE = REGISTRY.register("filtered_chute", () -> new FilteredChuteBlock(FilteredChuteOnTickUpdateProcedure::execute));
	public static final DeferredBlock<Block> ANTI_GRAV_CHUTE = REGISTRY.register("anti_grav_chute", () -> new ChuteBlock(AntiGravChuteOnTickUpdateProcedure::execute));
	public static final DeferredBlock<Block> ANTI_GRAV_FILTERED_CHUTE = REGISTRY.register("anti_grav_filtered_chute", () -> new FilteredChuteBlock(AntiGravFilteredChuteOnTickUpdateProcedure::execute));
}
