/*
 * Returns true only for an InfantryEntity whose DATA_Species value is 2; null and other entities
 * give false.
 */
package galnonor.procedures;

import galnonor.entity.InfantryEntity;

import net.minecraft.world.entity.Entity;

public class IfVampireProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return ((entity instanceof InfantryEntity _datEntI ? _datEntI.getEntityData().get(InfantryEntity.DATA_Species) : 0) == 2);
	}
}
