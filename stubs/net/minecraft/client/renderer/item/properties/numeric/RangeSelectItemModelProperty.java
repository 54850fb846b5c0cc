// Stand-in for Minecraft's RangeSelectItemModelProperty: a number read off a stack that picks its model.
package net.minecraft.client.renderer.item.properties.numeric;

import com.mojang.serialization.MapCodec;

import javax.annotation.Nullable;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public interface RangeSelectItemModelProperty {
	float get(ItemStack stack, @Nullable ClientLevel level, @Nullable LivingEntity owner, int seed);

	MapCodec<? extends RangeSelectItemModelProperty> type();
}
