/*
 * Decides whether a waterball ends by returning the on-ground flag unchanged, and on ground
 * contact shows a splash with particles and sound.
 */
package galnonor.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class WaterballExpiryProcedure {
	public static boolean execute(LevelAccessor world, double x, double y, double z, boolean stateOnGround) {
		if (stateOnGround) {
			if (world instanceof ServerLevel _level)
				_level.sendParticles(ParticleTypes.SPLASH, x, y, z, 3, 1, 1, 1, 0);
			if (world instanceof Level _level) {
				// On the server a null player lets the sound reach everyone nearby; on the client
				// it plays locally only, both at volume 0.5 and pitch 1.
				if (!_level.isClientSide())
					_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("entity.generic.splash")), SoundSource.NEUTRAL, 0.5f, 1);
				else
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("entity.generic.splash")), SoundSource.NEUTRAL, 0.5f, 1, false);
			}
		}
		return stateOnGround;
	}
}
