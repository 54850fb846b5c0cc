// Stand-in for NeoForge's ItemStackHandler: a fixed number of item slots, saved and loaded by slot index.
package net.neoforged.neoforge.items;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public class ItemStackHandler implements IItemHandlerModifiable {
	protected final ItemStack[] stacks;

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
		// An index outside 0 to size minus 1 throws ArrayIndexOutOfBoundsException here, while
		// NeoForge's handler checks the index and throws its own RuntimeException.
		return stacks[slot];
	}

	@Override
	public void setStackInSlot(int slot, ItemStack stack) {
		stacks[slot] = stack;
		onContentsChanged(slot);
	}

	public void serialize(ValueOutput output) {
		for (int slot = 0; slot < stacks.length; slot++)
			if (!stacks[slot].isEmpty())
				output.putItem("Slot" + slot, stacks[slot]);
	}

	public void deserialize(ValueInput input) {
		for (int slot = 0; slot < stacks.length; slot++)
			stacks[slot] = input.getItem("Slot" + slot);
	}

	protected void onContentsChanged(int slot) {
	}
}
