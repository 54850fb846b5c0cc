/*
 * Melee item that, after the base hurtEnemy handling, passes the struck entity and its level to
 * StakeLivingEntityIsHitWithToolProcedure.
 */
package galnonor.item;

import galnonor.procedures.StakeLivingEntityIsHitWithToolProcedure;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class StakeItem extends Item {
	public StakeItem(Item.Properties properties) {
		super(properties);
	}

	@Override
	public void hurtEnemy(ItemStack itemstack, LivingEntity entity, LivingEntity sourceentity) {
		super.hurtEnemy(itemstack, entity, sourceentity);
		// The attacker and the stake stack are not passed on; only the victim and its level reach
		// the procedure.
		StakeLivingEntityIsHitWithToolProcedure.execute(entity.level(), entity);
	}
}
