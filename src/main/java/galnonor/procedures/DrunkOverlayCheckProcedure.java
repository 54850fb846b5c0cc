/*
 * Reports whether the entity is living and currently has the tipsy mob effect. A null or
 * non-living entity gives false.
 */
package galnonor.procedures;

import galnonor.init.GalnonorModMobEffects;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class DrunkOverlayCheckProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(GalnonorModMobEffects.TIPSY));
	}
}
