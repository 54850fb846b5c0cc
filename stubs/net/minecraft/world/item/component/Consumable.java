// Stand-in for Minecraft's Consumable: how long an item takes to eat or drink and what finishing it does.
package net.minecraft.world.item.component;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUseAnimation;
import net.minecraft.world.item.consume_effects.ConsumeEffect;
import net.minecraft.world.level.Level;

public record Consumable(float consumeSeconds, ItemUseAnimation animation, Holder<SoundEvent> sound, boolean hasConsumeParticles, List<ConsumeEffect> onConsumeEffects) {
	public ItemStack onConsume(Level level, LivingEntity entity, ItemStack stack) {
		entity.playSound(sound.value(), 0.5F, 1);
		if (!level.isClientSide())
			onConsumeEffects.forEach(effect -> effect.apply(level, stack, entity));
		stack.consume(1, entity);
		return stack;
	}
}
