package galnonor.item;

import galnonor.procedures.GoldJunkTickerProcedure;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

/**
 * Shares the chalice's one-per-stack properties and variation model property; only its ticker differs, giving
 * a variation of 1 to 6.
 */
public class GoldenJunkItem extends SilverChaliceItem {
	public GoldenJunkItem(Properties properties) {
		super(properties);
	}

	@Override
	public void inventoryTick(ItemStack itemstack, ServerLevel world, Entity entity, @Nullable EquipmentSlot slot) {
		GoldJunkTickerProcedure.execute(itemstack);
	}
}
