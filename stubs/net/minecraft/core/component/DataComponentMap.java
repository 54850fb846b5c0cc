// Stand-in for Minecraft's DataComponentMap: an item's default data by kind.
package net.minecraft.core.component;

import java.util.HashMap;
import java.util.Map;

public class DataComponentMap {
	private final Map<DataComponentType<?>, Object> values = new HashMap<>();

	@SuppressWarnings("unchecked")
	public <T> T get(DataComponentType<? extends T> type) {
		return (T) values.get(type);
	}

	public <T> void set(DataComponentType<T> type, T value) {
		values.put(type, value);
	}
}
