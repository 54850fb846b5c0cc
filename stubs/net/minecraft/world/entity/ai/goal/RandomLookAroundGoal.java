// Stand-in for Minecraft's RandomLookAroundGoal: now and then looks in a random direction.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.Mob;

public class RandomLookAroundGoal extends Goal {
	private final Mob mob;

	public RandomLookAroundGoal(Mob mob) {
		this.mob = mob;
		setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
	}

	@Override
	public boolean canUse() {
		return mob.getRandom().nextFloat() < 0.02F;
	}

	@Override
	public boolean canContinueToUse() {
		// Ends after a single tick, while Minecraft's goal keeps looking for 20 to 40 ticks.
		return false;
	}

	@Override
	public void start() {
		double angle = mob.getRandom().nextDouble() * Math.PI * 2;
		mob.lookAt(mob.position().add(Math.cos(angle), mob.getEyeY() - mob.getY(), Math.sin(angle)));
	}
}
