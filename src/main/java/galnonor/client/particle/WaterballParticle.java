/*
 * Client particle for a waterball. It shows one sprite from its set, lives up to 60 ticks (three
 * seconds) and falls at full gravity. Each tick, after moving, it passes the world, its position
 * and its ground flag to WaterballExpiryProcedure and removes itself when that returns true.
 */
package galnonor.client.particle;

import galnonor.procedures.WaterballExpiryProcedure;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;

public class WaterballParticle extends TextureSheetParticle {
	public static ParticleProvider<SimpleParticleType> provider(SpriteSet spriteSet) {
		// Each spawn is created by this factory with the position and starting speed it is given.
		return (type, level, x, y, z, xSpeed, ySpeed, zSpeed) -> new WaterballParticle(level, x, y, z, xSpeed, ySpeed, zSpeed, spriteSet);
	}

	protected WaterballParticle(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, SpriteSet spriteSet) {
		super(level, x, y, z, xSpeed, ySpeed, zSpeed);
		this.lifetime = 60;
		// Gravity 1 takes 0.04 off the vertical speed each tick, the strongest pull of these
		// particles.
		this.gravity = 1f;
		this.pickSprite(spriteSet);
	}

	/**
	 * The waterball splashes and ends once it reaches the ground.
	 */
	@Override
	public void tick() {
		// Movement and the onGround update happen in the parent tick, so the procedure gets the
		// position after this tick's move.
		super.tick();
		if (WaterballExpiryProcedure.execute(level, x, y, z, onGround))
			this.remove();
	}
}
