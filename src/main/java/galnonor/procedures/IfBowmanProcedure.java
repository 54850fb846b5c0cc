/*
 * Returns true only for an InfantryEntity whose synced DATA_Bowman flag is set; null and any other
 * entity give false.
 */
package galnonor.procedures;

import galnonor.entity.InfantryEntity;

import net.minecraft.world.entity.Entity;

public class IfBowmanProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity instanceof InfantryEntity _datEntBool ? _datEntBool.getEntityData().get(InfantryEntity.DATA_Bowman) : false) == true;
	}
}
