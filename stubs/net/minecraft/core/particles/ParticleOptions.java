// Stand-in for Minecraft's ParticleOptions: what a particle is, as sent to clients.
package net.minecraft.core.particles;

public interface ParticleOptions {
	ParticleType<?> getType();
}
