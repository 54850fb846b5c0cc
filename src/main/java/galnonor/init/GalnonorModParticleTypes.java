/*
 * Declares the mod's particle types in one deferred register, each a SimpleParticleType that
 * carries no extra data. The matching client providers in GalnonorModParticles decide how each
 * type looks, so a type added here needs a provider there too. The boolean passed to each
 * constructor is the vanilla override-limiter flag.
 */
package galnonor.init;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.Registries;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Every type registered here also needs a provider in GalnonorModParticles, or the client
 * cannot spawn it.
 */
public class GalnonorModParticleTypes {
	public static final DeferredRegister<ParticleType<?>> REGISTRY = DeferredRegister.create(Registries.PARTICLE_TYPE, "galnonor");
	/**
	 * Only patrol_point passes true, letting it bypass the client's particle limiter; every other
	 * type here passes false and stays subject to it.
	 */
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> PATROL_POINT = REGISTRY.register("patrol_point", () -> new SimpleParticleType(true));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> PATROL_DOT = REGISTRY.register("patrol_dot", () -> new SimpleParticleType(false));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> MYSTIC_PARTICLE = REGISTRY.register("mystic_particle", () -> new SimpleParticleType(false));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> BLOOD_MAGIC = REGISTRY.register("blood_magic", () -> new SimpleParticleType(false));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> TRIBAL_LEAF = REGISTRY.register("tribal_leaf", () -> new SimpleParticleType(false));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> FIRESTORM = REGISTRY.register("firestorm", () -> new SimpleParticleType(false));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> WATERBALL = REGISTRY.register("waterball", () -> new SimpleParticleType(false));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> EARTH_MAGIC = REGISTRY.register("earth_magic", () -> new SimpleParticleType(false));
}
