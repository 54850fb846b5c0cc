// Stand-in for Minecraft's Bootstrap: fills the vanilla registries before mods load.
package net.minecraft.server;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;

public class Bootstrap {
	private static boolean done;

	public static synchronized void bootStrap() {
		if (done)
			return;
		done = true;
		SoundEvents.bootstrap();
		// Reading one field of each class runs that class's static registrations, and only these
		// classes are loaded.
		List.of(Attributes.MAX_HEALTH, MobEffects.POISON, Items.AIR, EntityType.PLAYER, ParticleTypes.HEART, Enchantments.PIERCING, CreativeModeTabs.COMBAT);
	}
}
