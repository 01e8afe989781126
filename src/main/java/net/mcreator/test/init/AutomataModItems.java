/*
 * Registers a BlockItem for each chute block under the block's own name; ChuteTest places chutes
 * through these items, so FilteredChuteBlock's placement state takes effect.
 */
package net.mcreator.test.init;

import net.mcreator.test.AutomataMod;
import net.minecraft.world.item.BlockItem;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class AutomataModItems {
	public static final DeferredRegister.Items REGISTRY = DeferredRegister.createItems(AutomataMod.MODID);
	/**
	 * The DeferredBlock holder goes in rather than the block, so the block is looked up only when
	 * the item is built.
	 */
	public static final DeferredItem<BlockItem> CHUTE = REGISTRY.registerSimpleBlockItem("chute", AutomataModBlocks.CHUTE);
	public static final DeferredItem<BlockItem> FILTERED_CHUTE = REGISTRY.registerSimpleBlockItem("filtered_chute", AutomataModBlocks.FILTERED_CHUTE);
	public static final DeferredItem<BlockItem> ANTI_GRAV_CHUTE = REGISTRY.registerSimpleBlockItem("anti_grav_chute", AutomataModBlocks.ANTI_GRAV_CHUTE);
	public static final DeferredItem<BlockItem> ANTI_GRAV_FILTERED_CHUTE = REGISTRY.registerSimpleBlockItem("anti_grav_filtered_chute", AutomataModBlocks.ANTI_GRAV_FILTERED_CHUTE);
}
