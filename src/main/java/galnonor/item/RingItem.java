/*
 * Ring that inherits the scroll's behaviour: the spell roll on inventory tick, the tooltip, the
 * glint and the one-per-stack limit. It adds only a model property that reads its variation
 * through RingValueProviderProcedure.
 */
package galnonor.item;

import galnonor.procedures.RingValueProviderProcedure;

import com.mojang.serialization.MapCodec;

import javax.annotation.Nullable;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.item.properties.numeric.RangeSelectItemModelProperty;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class RingItem extends ScrollItem {
	public RingItem(Properties properties) {
		super(properties);
	}

	/**
	 * Model property: the ring's variation, 1 to 23, or 0 before its first tick.
	 */
	public static record VariationProperty() implements RangeSelectItemModelProperty {
		/**
		 * Unit codec: the record has no fields, so it encodes to nothing and always decodes to
		 * this one instance.
		 */
		public static final MapCodec<VariationProperty> MAP_CODEC = MapCodec.unit(new VariationProperty());

		@Override
		public float get(ItemStack itemStackToRender, @Nullable ClientLevel clientWorld, @Nullable LivingEntity itemOwner, int seed) {
			// The procedure's number is cast to float for the range-select model.
			return (float) RingValueProviderProcedure.execute(itemStackToRender);
		}

		public MapCodec<VariationProperty> type() {
			return MAP_CODEC;
		}
	}
}
