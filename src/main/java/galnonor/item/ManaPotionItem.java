package galnonor.item;

import galnonor.procedures.ManaPotionDrinkProcedure;
import galnonor.procedures.ManaPotionInHandProcedure;

import javax.annotation.Nullable;

import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.Consumables;
import net.minecraft.world.level.Level;

public class ManaPotionItem extends Item {
	public ManaPotionItem(Item.Properties properties) {
		// One per stack, since each potion keeps its own mana drain preview.
		super(properties.stacksTo(1).component(DataComponents.CONSUMABLE, Consumables.DEFAULT_DRINK));
	}

	@Override
	public ItemStack finishUsingItem(ItemStack itemstack, Level world, LivingEntity entity) {
		ItemStack retval = super.finishUsingItem(itemstack, world, entity);
		ManaPotionDrinkProcedure.execute(world, entity);
		return retval;
	}

	/**
	 * Held in the main hand, the potion shows its mana as a preview on the mana bar.
	 */
	@Override
	public void inventoryTick(ItemStack itemstack, ServerLevel world, Entity entity, @Nullable EquipmentSlot slot) {
		super.inventoryTick(itemstack, world, entity, slot);
		if (slot == EquipmentSlot.MAINHAND)
			ManaPotionInHandProcedure.execute(itemstack);
	}
}
