// Stand-in for Minecraft's RestrictSunGoal: holds by day; the stand-in's straight-line navigation has no
// shade to keep to.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;

public class RestrictSunGoal extends Goal {
	private final PathfinderMob mob;

	public RestrictSunGoal(PathfinderMob mob) {
		this.mob = mob;
	}

	@Override
	public boolean canUse() {
		return mob.level().isBrightOutside();
	}
}
