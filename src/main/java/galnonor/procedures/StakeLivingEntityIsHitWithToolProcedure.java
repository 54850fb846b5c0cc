/*
 * Deals fire damage to an entity hit with the stake, but only to InfantryEntity instances whose
 * species value is 2.
 */
package galnonor.procedures;

import galnonor.entity.InfantryEntity;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class StakeLivingEntityIsHitWithToolProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Any entity that is not an InfantryEntity reads as species 0, so it takes no damage.
		if ((entity instanceof InfantryEntity _datEntL
				? _datEntL.getEntityData().get(InfantryEntity.DATA_Species)
				: 0) == 2) {
			if ((entity instanceof InfantryEntity _datEntL
					? _datEntL.getEntityData().get(InfantryEntity.DATA_Knighted)
					: false)) {
				// Knighted ones take 40 damage; all others take 999999.
				entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.ON_FIRE)), 40);
			} else {
				entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.ON_FIRE)), 999999);
			}
		}
	}
}
