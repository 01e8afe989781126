// Stand-in of the host (Minecraft 1.21.1): what has an item.
package net.minecraft.world.level;

import net.minecraft.world.item.Item;

public interface ItemLike {
	Item asItem();
}
