// Stand-in of the host (NeoForge 21.1): an inventory of item stacks; a slot out of range throws.
package net.neoforged.neoforge.items;

import java.util.Arrays;
import net.minecraft.world.item.ItemStack;

public class ItemStackHandler implements IItemHandlerModifiable {
	private final ItemStack[] stacks;

	public ItemStackHandler(int size) {
		stacks = new ItemStack[size];
		Arrays.fill(stacks, ItemStack.EMPTY);
	}

	@Override
	public int getSlots() {
		return stacks.length;
	}

	@Override
	public ItemStack getStackInSlot(int slot) {
		return stacks[slot];
	}

	@Override
	public void setStackInSlot(int slot, ItemStack stack) {
		stacks[slot] = stack;
	}

	/** Merges only into an empty slot or one of the same item, up to the stack limit. */
	@Override
	public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
		ItemStack existing = stacks[slot];
		if (stack.isEmpty() || !existing.isEmpty() && existing.getItem() != stack.getItem())
			return stack;
		int moved = Math.min(stack.getCount(), stack.getMaxStackSize() - existing.getCount());
		if (moved <= 0)
			return stack;
		if (!simulate) {
			ItemStack inserted = stack.copy();
			inserted.setCount(existing.getCount() + moved);
			stacks[slot] = inserted;
		}
		ItemStack remainder = stack.copy();
		remainder.setCount(stack.getCount() - moved);
		return remainder;
	}
}
