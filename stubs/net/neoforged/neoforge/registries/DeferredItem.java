// Stand-in of the host (NeoForge 21.1): an item registry entry.
package net.neoforged.neoforge.registries;

import net.minecraft.world.item.Item;

public class DeferredItem<T extends Item> extends DeferredHolder<Item, T> {
}
