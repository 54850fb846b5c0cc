/*
 * Returns true unless the entity is an InfantryEntity with DATA_Pathing set. Other entities count
 * as not pathing, but null returns false.
 */
package galnonor.procedures;

import galnonor.entity.InfantryEntity;

import net.minecraft.world.entity.Entity;

public class IfNotPathingProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return ((entity instanceof InfantryEntity _datEntBool ? _datEntBool.getEntityData().get(InfantryEntity.DATA_Pathing) : false) == true) == false;
	}
}
