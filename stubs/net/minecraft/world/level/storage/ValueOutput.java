// Stand-in for Minecraft's ValueOutput: writes saved fields into a CompoundTag.
package net.minecraft.world.level.storage;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public class ValueOutput {
	private final CompoundTag tag;

	public ValueOutput(CompoundTag tag) {
		this.tag = tag;
	}

	public void putString(String key, String value) {
		tag.putString(key, value);
	}

	public void putBoolean(String key, boolean value) {
		tag.putBoolean(key, value);
	}

	public void putInt(String key, int value) {
		tag.putInt(key, value);
	}

	/** The stand-in keeps a copy of the stack rather than encoding it. */
	public void putItem(String key, ItemStack stack) {
		tag.put(key, stack.copy());
	}
}
