// Stand-in for Minecraft's SoundEvents: registers the vanilla sounds that the mod and the host name.
package net.minecraft.sounds;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
	private static final String[] NAMES = { "entity.zombie_villager.cure", "item.armor.equip_leather", "block.stone.place", "block.vault.step", "block.vault.break",
			"entity.villager.yes", "entity.villager.work_fletcher", "entity.villager.work_cleric", "entity.villager.work_armorer", "entity.generic.drink",
			"entity.generic.splash", "entity.generic.death", "entity.generic.hurt", "entity.chicken.egg", "block.wood.break", "block.wood.step", "block.mud.hit",
			"block.fire.extinguish", "block.lava.extinguish", "item.honey_bottle.drink" };

	/**
	 * Registers only the listed sounds, while the game registers every vanilla sound.
	 */
	public static void bootstrap() {
		for (String name : NAMES)
			Registry.register(BuiltInRegistries.SOUND_EVENT, ResourceLocation.parse(name), SoundEvent.createVariableRangeEvent(ResourceLocation.parse(name)));
	}
}
