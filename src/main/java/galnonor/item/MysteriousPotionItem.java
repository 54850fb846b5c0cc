/*
 * Drinkable item with the default drink consumable. After the base finishUsingItem has run, it
 * passes the level and drinker to OddPotionDrinkProcedure.
 */
package galnonor.item;

import galnonor.procedures.OddPotionDrinkProcedure;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.Consumables;
import net.minecraft.world.level.Level;

public class MysteriousPotionItem extends Item {
	public MysteriousPotionItem(Item.Properties properties) {
		super(properties.component(DataComponents.CONSUMABLE, Consumables.DEFAULT_DRINK));
	}

	@Override
	public ItemStack finishUsingItem(ItemStack itemstack, Level world, LivingEntity entity) {
		// The base result is taken first and returned unchanged, so the stack left in the hand is
		// the one the base call produced.
		ItemStack retval = super.finishUsingItem(itemstack, world, entity);
		OddPotionDrinkProcedure.execute(world, entity);
		return retval;
	}
}
