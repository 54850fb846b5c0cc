// Stand-in for Minecraft's Consumables: the default drink.
package net.minecraft.world.item.component;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemUseAnimation;

public class Consumables {
	public static final Consumable DEFAULT_DRINK = new Consumable(1.6F, ItemUseAnimation.DRINK, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.generic.drink")).orElseThrow(), false, List.of());
}
