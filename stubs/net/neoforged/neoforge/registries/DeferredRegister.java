// Stand-in of the host (NeoForge 21.1): a mod's registry entries, created in order when the host posts RegisterEvent.
package net.neoforged.neoforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.IEventBus;

public class DeferredRegister<T> {
	private final Map<DeferredHolder<T, ?>, Supplier<? extends T>> entries = new LinkedHashMap<>();

	public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> registryKey, String namespace) {
		return new DeferredRegister<>();
	}

	public static Blocks createBlocks(String modid) {
		return new Blocks();
	}

	public static Items createItems(String modid) {
		return new Items();
	}

	/**
	 * The name is ignored here; NeoForge throws on a duplicate name or a call after RegisterEvent.
	 */
	public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> sup) {
		DeferredHolder<T, I> holder = createHolder();
		entries.put(holder, sup);
		return holder;
	}

	<I extends T> DeferredHolder<T, I> createHolder() {
		return new DeferredHolder<>();
	}

	public void register(IEventBus bus) {
		// Binds on each RegisterEvent, whatever its registry; NeoForge binds once, for its own
		// registry.
		bus.addListener(RegisterEvent.class, event -> entries.forEach((holder, sup) -> holder.bind(sup.get())));
	}

	public static class Blocks extends DeferredRegister<Block> {
		@Override
		@SuppressWarnings("unchecked")
		public <B extends Block> DeferredBlock<B> register(String name, Supplier<? extends B> sup) {
			return (DeferredBlock<B>) super.register(name, sup);
		}

		@Override
		@SuppressWarnings("unchecked")
		<I extends Block> DeferredHolder<Block, I> createHolder() {
			return (DeferredHolder<Block, I>) new DeferredBlock<>();
		}
	}

	public static class Items extends DeferredRegister<Item> {
		@SuppressWarnings("unchecked")
		public DeferredItem<BlockItem> registerSimpleBlockItem(String name, Supplier<? extends Block> block) {
			return (DeferredItem<BlockItem>) register(name, () -> new BlockItem(block.get(), new Item.Properties()));
		}

		@Override
		@SuppressWarnings("unchecked")
		<I extends Item> DeferredHolder<Item, I> createHolder() {
			return (DeferredHolder<Item, I>) new DeferredItem<>();
		}
	}
}
