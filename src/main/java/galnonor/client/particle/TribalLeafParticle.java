/*
 * Client particle for a falling tribal leaf. It shows one sprite from its set, lives up to 100
 * ticks (five seconds) and falls slowly. Each tick, after moving, it asks
 * TribalLeafExpiryProcedure whether it has landed and removes itself if so.
 */
package galnonor.client.particle;

import galnonor.procedures.TribalLeafExpiryProcedure;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;

public class TribalLeafParticle extends TextureSheetParticle {
	/**
	 * The engine builds each leaf through this factory with the given position and speed.
	 */
	public static ParticleProvider<SimpleParticleType> provider(SpriteSet spriteSet) {
		return (type, level, x, y, z, xSpeed, ySpeed, zSpeed) -> new TribalLeafParticle(level, x, y, z, xSpeed, ySpeed, zSpeed, spriteSet);
	}

	protected TribalLeafParticle(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, SpriteSet spriteSet) {
		super(level, x, y, z, xSpeed, ySpeed, zSpeed);
		this.lifetime = 100;
		// Gravity 0.3 takes 0.012 off the vertical speed each tick (0.04 × 0.3), before friction.
		this.gravity = 0.3f;
		this.pickSprite(spriteSet);
	}

	/**
	 * The leaf ends once it lies on the ground.
	 */
	@Override
	public void tick() {
		// The parent moves the leaf and updates onGround first, so the check below sees this
		// tick's landing. If the lifetime has already run out, the parent has removed the leaf.
		super.tick();
		if (TribalLeafExpiryProcedure.execute(onGround))
			this.remove();
	}
}
