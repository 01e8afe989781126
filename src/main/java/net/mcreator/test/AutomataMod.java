package net.mcreator.test;

import net.mcreator.test.init.AutomataModBlockEntities;
import net.mcreator.test.init.AutomataModBlocks;
import net.mcreator.test.init.AutomataModItems;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

@Mod(AutomataMod.MODID)
public class AutomataMod {
	public static final String MODID = "test";

	public AutomataMod(IEventBus modEventBus) {
		// Blocks come first: the items and the block entity type are made from them.
		AutomataModBlocks.REGISTRY.register(modEventBus);
		AutomataModItems.REGISTRY.register(modEventBus);
		AutomataModBlockEntities.REGISTRY.register(modEventBus);
		modEventBus.addListener(AutomataModBlockEntities::registerCapabilities);
	}
}
