// Stand-in of the host (Minecraft 1.21.1): the items that the example and the tests use.
package net.minecraft.world.item;

public class Items {
	public static final Item AIR = new Item(new Item.Properties());
	public static final Item DIAMOND = new Item(new Item.Properties());
	public static final Item COBBLESTONE = new Item(new Item.Properties());
	public static final Item ENDER_PEARL = new Item(new Item.Properties().stacksTo(16));
}
