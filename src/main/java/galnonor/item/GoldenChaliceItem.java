package galnonor.item;

import galnonor.procedures.ChaliceValueProviderProcedure;

import com.mojang.serialization.MapCodec;

import javax.annotation.Nullable;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.item.properties.numeric.RangeSelectItemModelProperty;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

/**
 * Like the silver chalice: one per stack and a variation of 1 to 3, with a model property of its own, since the
 * game binds each property codec to one id.
 */
public class GoldenChaliceItem extends SilverChaliceItem {
	public GoldenChaliceItem(Properties properties) {
		super(properties);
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
