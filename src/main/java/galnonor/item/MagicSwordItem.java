/*
 * Spell-carrying sword. It inherits the scroll's per-tick spell roll and the staff's one-per-stack
 * limit, tooltip and glint. It adds iron sword stats and a model property that reads its variation
 * through MagicSwordValueProviderProcedure.
 */
package galnonor.item;

import galnonor.procedures.MagicSwordValueProviderProcedure;

import com.mojang.serialization.MapCodec;

import javax.annotation.Nullable;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.item.properties.numeric.RangeSelectItemModelProperty;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ToolMaterial;

public class MagicSwordItem extends ScrollItem {
	public MagicSwordItem(Properties properties) {
		// An iron sword's damage, speed and durability.
		super(properties.sword(ToolMaterial.IRON, 3f, -2.4f));
	}

	/**
	 * Model property: the sword's variation, 1 to 7, or 0 before its first tick.
	 */
	public static record VariationProperty() implements RangeSelectItemModelProperty {
		/**
		 * Unit codec: the record has no fields, so it encodes to nothing and always decodes to
		 * this one instance.
		 */
		public static final MapCodec<VariationProperty> MAP_CODEC = MapCodec.unit(new VariationProperty());

		@Override
		public float get(ItemStack itemStackToRender, @Nullable ClientLevel clientWorld, @Nullable LivingEntity itemOwner, int seed) {
			// The procedure's number is cast to float, the type a range-select model property
			// returns.
			return (float) MagicSwordValueProviderProcedure.execute(itemStackToRender);
		}

		public MapCodec<VariationProperty> type() {
			return MAP_CODEC;
		}
	}
}
