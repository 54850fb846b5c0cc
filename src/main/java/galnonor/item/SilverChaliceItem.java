/*
 * Single-stack chalice item that hands its stack to ChaliceTickerProcedure on each inventory tick
 * and exposes a numeric model property taken from ChaliceValueProviderProcedure. The tick
 * procedure mutates the stack, and the property reads it back so item model range selection can
 * choose a look.
 */
package galnonor.item;

import galnonor.procedures.ChaliceTickerProcedure;
import galnonor.procedures.ChaliceValueProviderProcedure;

import com.mojang.serialization.MapCodec;

import javax.annotation.Nullable;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.item.properties.numeric.RangeSelectItemModelProperty;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class SilverChaliceItem extends Item {
	public SilverChaliceItem(Properties properties) {
		super(properties.stacksTo(1).enchantable(10));
	}

	/**
	 * Assigns the chalice its variation on its first inventory tick.
	 */
	@Override
	public void inventoryTick(ItemStack itemstack, ServerLevel world, Entity entity, @Nullable EquipmentSlot slot) {
		// The base tick runs first so the procedure acts after the default inventory behavior.
		super.inventoryTick(itemstack, world, entity, slot);
		ChaliceTickerProcedure.execute(itemstack);
	}

	public static record VariationProperty() implements RangeSelectItemModelProperty {
		/**
		 * The record has no fields, so a unit codec serializes nothing and always yields the same
		 * instance.
		 */
		public static final MapCodec<VariationProperty> MAP_CODEC = MapCodec.unit(new VariationProperty());

		@Override
		public float get(ItemStack itemStackToRender, @Nullable ClientLevel clientWorld, @Nullable LivingEntity itemOwner, int seed) {
			// The procedure's result is narrowed to float; model range thresholds are compared
			// against this value.
			return (float) ChaliceValueProviderProcedure.execute(itemStackToRender);
		}

		public MapCodec<VariationProperty> type() {
			return MAP_CODEC;
		}
	}
}
