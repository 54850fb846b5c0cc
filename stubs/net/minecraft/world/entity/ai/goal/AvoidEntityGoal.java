// Stand-in for Minecraft's AvoidEntityGoal: runs straight away from the nearest entity of a class in range.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public class AvoidEntityGoal<T extends LivingEntity> extends Goal {
	private final PathfinderMob mob;
	private final Class<T> avoidClass;
	private final float maxDist;
	private final double sprintSpeedModifier;
	private T toAvoid;

	public AvoidEntityGoal(PathfinderMob mob, Class<T> avoidClass, float maxDist, double walkSpeedModifier, double sprintSpeedModifier) {
		this.mob = mob;
		this.avoidClass = avoidClass;
		this.maxDist = maxDist;
		this.sprintSpeedModifier = sprintSpeedModifier;
		setFlags(EnumSet.of(Flag.MOVE));
	}

	@Override
	public boolean canUse() {
		toAvoid = mob.level().getNearestEntity(avoidClass, mob, maxDist, e -> e.isAlive() && mob.distanceToSqr(e) <= maxDist * maxDist);
		return toAvoid != null;
	}

	@Override
	public void tick() {
		Vec3 away = mob.position().subtract(toAvoid.position()).multiply(1, 0, 1).normalize().scale(8);
		// Always sprint speed here, with the walk speed ignored, whereas Minecraft walks and
		// sprints only within seven blocks of the entity.
		mob.getNavigation().moveTo(mob.getX() + away.x, mob.getY(), mob.getZ() + away.z, sprintSpeedModifier);
	}
}
