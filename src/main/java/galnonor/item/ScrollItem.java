/*
 * Extends the staff, which gives the one-per-stack limit, the spell tooltip and the glint, with a
 * call to ScrollTickProcedure on each inventory tick. It also adds a model property read from
 * ScrollValueProviderProcedure. Rings and magic swords subclass this, so their variation rolls go
 * through the same tick path.
 */
package galnonor.item;

import galnonor.procedures.ScrollTickProcedure;
import galnonor.procedures.ScrollValueProviderProcedure;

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
 * A spell item that rolls its spell (and, for rings and swords, its variation) on its first inventory tick.
 */
public class ScrollItem extends StaffItem {
	public ScrollItem(Properties properties) {
		super(properties);
	}

	@Override
	public void inventoryTick(ItemStack itemstack, ServerLevel world, Entity entity, @Nullable EquipmentSlot slot) {
		super.inventoryTick(itemstack, world, entity, slot);
		// Runs on every server inventory tick in any slot, after the base tick. Nothing here
		// limits it to the first tick, so the procedure itself must leave an already-rolled stack
		// unchanged.
		ScrollTickProcedure.execute(itemstack);
	}

	/**
	 * Model property: 1 once the scroll holds a spell, else 0.
	 */
	public static record ScrollContentsProperty() implements RangeSelectItemModelProperty {
		/**
		 * Unit codec: the record has no fields, so it encodes to nothing and always decodes to
		 * this one instance.
		 */
		public static final MapCodec<ScrollContentsProperty> MAP_CODEC = MapCodec.unit(new ScrollContentsProperty());

		@Override
		public float get(ItemStack itemStackToRender, @Nullable ClientLevel clientWorld, @Nullable LivingEntity itemOwner, int seed) {
			// The procedure's number is cast to float for the range-select model.
			return (float) ScrollValueProviderProcedure.execute(itemStackToRender);
		}

		public MapCodec<ScrollContentsProperty> type() {
			return MAP_CODEC;
		}
	}
}
