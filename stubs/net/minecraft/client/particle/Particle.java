// Stand-in for Minecraft's Particle: ages, falls with its gravity, lands on occluding blocks (onGround) and
// is removed at the end of its lifetime.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;

public abstract class Particle {
	protected final ClientLevel level;
	protected final RandomSource random = RandomSource.create();
	protected double x, y, z;
	protected double xd, yd, zd;
	protected boolean onGround;
	protected boolean hasPhysics = true;
	protected int age;
	/**
	 * The lifetime is fixed at 60 ticks here, while Minecraft's Particle picks a random lifetime
	 * when it is built.
	 */
	protected int lifetime = 60;
	protected float gravity;
	private boolean removed;

	protected Particle(ClientLevel level, double x, double y, double z) {
		this.level = level;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public void tick() {
		if (age++ >= lifetime) {
			remove();
			return;
		}
		yd -= 0.04 * gravity;
		move(xd, yd, zd);
		xd *= 0.98;
		yd *= 0.98;
		zd *= 0.98;
	}

	public void move(double dx, double dy, double dz) {
		x += dx;
		y += dy;
		z += dz;
		BlockPos inside = BlockPos.containing(x, y, z);
		onGround = hasPhysics && dy < 0 && level.getBlockState(inside).canOcclude();
		if (onGround) {
			y = inside.getY() + 1;
			yd = 0;
		}
	}

	public void remove() {
		removed = true;
	}

	public boolean isAlive() {
		return !removed;
	}
}
