/*
 * Client patrol point particle. It shows one sprite from its set, lasts one second (20 ticks) and
 * is unaffected by gravity.
 */
package galnonor.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;

public class PatrolPointParticle extends TextureSheetParticle {
	/**
	 * Every spawn of this type is built here, with the given position and speed.
	 */
	public static ParticleProvider<SimpleParticleType> provider(SpriteSet spriteSet) {
		return (type, level, x, y, z, xSpeed, ySpeed, zSpeed) -> new PatrolPointParticle(level, x, y, z, xSpeed, ySpeed, zSpeed, spriteSet);
	}

	protected PatrolPointParticle(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, SpriteSet spriteSet) {
		super(level, x, y, z, xSpeed, ySpeed, zSpeed);
		this.lifetime = 20;
		// Zero gravity leaves the vertical motion to the starting speed and friction alone.
		this.gravity = 0f;
		// The particle keeps the single sprite picked at random here.
		this.pickSprite(spriteSet);
	}
}
