/*
 * Returns true for an InfantryEntity whose DATA_Bowman flag is clear and whose DATA_Species is not
 * 2. Any other non-null entity also passes, since its defaults are false and 0.
 */
package galnonor.procedures;

import galnonor.entity.InfantryEntity;

import net.minecraft.world.entity.Entity;

public class IfFootsoldierProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return ((entity instanceof InfantryEntity _datEntBool ? _datEntBool.getEntityData().get(InfantryEntity.DATA_Bowman) : false) == false)
				&& !((entity instanceof InfantryEntity _datEntI ? _datEntI.getEntityData().get(InfantryEntity.DATA_Species) : 0) == 2);
	}
}
