/*
 * Now and then emits a tribal leaf particle two blocks above the entity, on the server only.
 */
package galnonor.procedures;

import galnonor.init.GalnonorModParticleTypes;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class TribalHelmetTickProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// The roll is 1 to 25 inclusive and only 1 passes, giving a 1 in 25 chance per call.
		if (Mth.nextInt(RandomSource.create(), 1, 25) < 2) {
			if (world instanceof ServerLevel _level)
				_level.sendParticles(GalnonorModParticleTypes.TRIBAL_LEAF.get(),
						(entity.getX()), (entity.getY() + 2), (entity.getZ()), 1, 0.2, 0, 0.2, 0);
		}
	}
}
