/*
 * Registers one block entity type valid for all four chute blocks, and answers item-handler
 * capability lookups on it with that chute's own inventory; AutomataMod adds registerCapabilities
 * as a mod-bus listener.
 */
package net.mcreator.test.init;

import net.mcreator.test.AutomataMod;
import net.mcreator.test.block.entity.ChuteBlockEntity;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class AutomataModBlockEntities {
	public static final DeferredRegister<BlockEntityType<?>> REGISTRY = DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, AutomataMod.MODID);
	// One type serves all four chutes: each holds the same one-slot inventory.
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<ChuteBlockEntity>> CHUTE = REGISTRY.register("chute", () -> BlockEntityType.Builder
			.of(ChuteBlockEntity::new, AutomataModBlocks.CHUTE.get(), AutomataModBlocks.FILTERED_CHUTE.get(), AutomataModBlocks.ANTI_GRAV_CHUTE.get(), AutomataModBlocks.ANTI_GRAV_FILTERED_CHUTE.get()).build(null));

	public static void registerCapabilities(RegisterCapabilitiesEvent event) {
		// The side is ignored, so a lookup from any side, or with a null side as ChuteTest makes,
		// gets the same inventory.
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, CHUTE.get(), (blockEntity, side) -> blockEntity.getInventory());
	}
}
