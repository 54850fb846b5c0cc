// Stand-in for Minecraft's Enchantments: keys of the enchantments the mod puts on a bow, registered here.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Enchantments {
	public static final ResourceKey<Enchantment> KNOCKBACK = register("knockback");
	public static final ResourceKey<Enchantment> PIERCING = register("piercing");

	private static ResourceKey<Enchantment> register(String name) {
		Registry.register(BuiltInRegistries.ENCHANTMENT, ResourceLocation.parse(name), new Enchantment());
		return ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(name));
	}
}
