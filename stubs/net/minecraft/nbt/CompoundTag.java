// Stand-in for Minecraft's CompoundTag: named numbers, strings, flags and other saved values (kept as they
// are, not encoded), with typed reads that fall back to a default.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag {
	private final Map<String, Object> values = new HashMap<>();

	public void putDouble(String key, double value) {
		values.put(key, value);
	}

	public void putInt(String key, int value) {
		values.put(key, value);
	}

	public void putString(String key, String value) {
		values.put(key, value);
	}

	public void putBoolean(String key, boolean value) {
		values.put(key, (byte) (value ? 1 : 0));
	}

	public void put(String key, Object value) {
		values.put(key, value);
	}

	public Object get(String key) {
		return values.get(key);
	}

	public double getDoubleOr(String key, double fallback) {
		return values.get(key) instanceof Number number ? number.doubleValue() : fallback;
	}

	public int getIntOr(String key, int fallback) {
		return values.get(key) instanceof Number number ? number.intValue() : fallback;
	}

	public boolean getBooleanOr(String key, boolean fallback) {
		return values.get(key) instanceof Number number ? number.byteValue() != 0 : fallback;
	}

	public String getStringOr(String key, String fallback) {
		return values.get(key) instanceof String string ? string : fallback;
	}

	public boolean isEmpty() {
		return values.isEmpty();
	}

	/**
	 * Copies only the map, so a nested value is shared with the original, while the game's copy
	 * also copies each nested tag.
	 */
	public CompoundTag copy() {
		CompoundTag copy = new CompoundTag();
		copy.values.putAll(values);
		return copy;
	}

	@Override
	public String toString() {
		return values.toString();
	}
}
