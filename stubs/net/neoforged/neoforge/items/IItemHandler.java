// Stand-in of the host (NeoForge 21.1): an inventory of slots.
package net.neoforged.neoforge.items;

import net.minecraft.world.item.ItemStack;

public interface IItemHandler {
	int getSlots();

	ItemStack getStackInSlot(int slot);

	/** Returns what was not inserted; with simulate, nothing changes. */
	ItemStack insertItem(int slot, ItemStack stack, boolean simulate);
}
