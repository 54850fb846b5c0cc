/*
 * Runs on each tick of a blood magic projectile. On the server it spawns one particle at the
 * projectile's position, then gives the projectile a small random chance to disappear.
 */
package galnonor.procedures;

import galnonor.init.GalnonorModParticleTypes;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class BloodMagicProjectileTickProcedure {
	public static void execute(LevelAccessor world, Entity immediatesourceentity) {
		if (immediatesourceentity == null)
			return;
		if (world instanceof ServerLevel _level)
			_level.sendParticles(GalnonorModParticleTypes.BLOOD_MAGIC.get(), immediatesourceentity.getX(), immediatesourceentity.getY(), immediatesourceentity.getZ(), 1, 0.3, 0.3, 0.3, 0);
		// nextInt is inclusive, so only a roll of 1 out of 1 to 200 passes, a 0.5% chance per
		// tick.
		if (Mth.nextInt(RandomSource.create(), 1, 200) < 2) {
			if (!immediatesourceentity.level().isClientSide())
				immediatesourceentity.discard();
		}
	}
}
