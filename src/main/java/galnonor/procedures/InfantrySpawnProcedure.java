/*
 * Gives an infantry entity a random skin by writing one of "skin_1" to "skin_37", both ends
 * inclusive, into its synced skin data; other entities are untouched.
 */
package galnonor.procedures;

import galnonor.entity.InfantryEntity;

import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;

public class InfantrySpawnProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof InfantryEntity _datEntSetS)
			_datEntSetS.getEntityData().set(InfantryEntity.DATA_skin, "skin_" + Mth.nextInt(RandomSource.create(), 1, 37));
	}
}
