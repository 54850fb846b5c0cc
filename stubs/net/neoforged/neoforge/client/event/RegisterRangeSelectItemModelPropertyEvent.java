// Stand-in for NeoForge's RegisterRangeSelectItemModelPropertyEvent: the numeric item model properties by id
// (kept here); as in the game, each id and each codec is bound once.
package net.neoforged.neoforge.client.event;

import com.mojang.serialization.MapCodec;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.item.properties.numeric.RangeSelectItemModelProperty;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterRangeSelectItemModelPropertyEvent extends Event implements IModBusEvent {
	public static final Map<ResourceLocation, MapCodec<? extends RangeSelectItemModelProperty>> PROPERTIES = new HashMap<>();

	public void register(ResourceLocation id, MapCodec<? extends RangeSelectItemModelProperty> codec) {
		if (PROPERTIES.containsValue(codec) || PROPERTIES.putIfAbsent(id, codec) != null)
			throw new IllegalArgumentException("Duplicate item model property " + id);
	}
}
