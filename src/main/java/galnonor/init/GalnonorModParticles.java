/*
 * Links each particle type from GalnonorModParticleTypes to its particle class's provider on the
 * client. registerSpriteSet hands each provider the sprite set loaded for that type, so each type
 * needs a particle description naming its textures.
 */
package galnonor.init;

import galnonor.client.particle.BloodMagicParticle;
import galnonor.client.particle.EarthMagicParticle;
import galnonor.client.particle.FirestormParticle;
import galnonor.client.particle.MysticParticleParticle;
import galnonor.client.particle.PatrolDotParticle;
import galnonor.client.particle.PatrolPointParticle;
import galnonor.client.particle.TribalLeafParticle;
import galnonor.client.particle.WaterballParticle;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;

@EventBusSubscriber(Dist.CLIENT)
public class GalnonorModParticles {
	@SubscribeEvent
	public static void registerParticles(RegisterParticleProvidersEvent event) {
		// get() is safe here because this event fires after the particle type registry has been
		// filled; calling it at class load would fail.
		event.registerSpriteSet(GalnonorModParticleTypes.PATROL_POINT.get(), PatrolPointParticle::provider);
		event.registerSpriteSet(GalnonorModParticleTypes.PATROL_DOT.get(), PatrolDotParticle::provider);
		event.registerSpriteSet(GalnonorModParticleTypes.MYSTIC_PARTICLE.get(), MysticParticleParticle::provider);
		event.registerSpriteSet(GalnonorModParticleTypes.BLOOD_MAGIC.get(), BloodMagicParticle::provider);
		event.registerSpriteSet(GalnonorModParticleTypes.TRIBAL_LEAF.get(), TribalLeafParticle::provider);
		event.registerSpriteSet(GalnonorModParticleTypes.FIRESTORM.get(), FirestormParticle::provider);
		event.registerSpriteSet(GalnonorModParticleTypes.WATERBALL.get(), WaterballParticle::provider);
		event.registerSpriteSet(GalnonorModParticleTypes.EARTH_MAGIC.get(), EarthMagicParticle::provider);
	}
}
