package galnonor.item;

import galnonor.procedures.ChaliceValueProviderProcedure;
import galnonor.procedures.GoldJunkTickerProcedure;

import com.mojang.serialization.MapCodec;

import javax.annotation.Nullable;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.item.properties.numeric.RangeSelectItemModelProperty;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

/**
 * Shares the chalice's one-per-stack properties; its ticker gives a variation of 1 to 6, and its model property
 * is its own, since the game binds each property codec to one id.
 */
public class GoldenJunkItem extends SilverChaliceItem {
	public GoldenJunkItem(Properties properties) {
		super(properties);
	}

	@Override
	public void inventoryTick(ItemStack itemstack, ServerLevel world, Entity entity, @Nullable EquipmentSlot slot) {
		GoldJunkTickerProcedure.execute(itemstack);
	}

	public static record VariationProperty() implements RangeSelectItemModelProperty {
		public static final MapCodec<VariationProperty> MAP_CODEC = MapCodec.unit(new VariationProperty());

		@Override
		public float get(ItemStack itemStackToRender, @Nullable ClientLevel clientWorld, @Nullable LivingEntity itemOwner, int seed) {
			return (float) ChaliceValueProviderProcedure.execute(itemStackToRender);
		}

		public MapCodec<VariationProperty> type() {
			return MAP_CODEC;
		}
	}
}
