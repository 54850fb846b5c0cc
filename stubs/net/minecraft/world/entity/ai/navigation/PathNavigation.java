// Stand-in for Minecraft's PathNavigation: walks the mob in a straight line toward a point or an entity at
// its speed (speed modifier times movement speed), stopping within half a block.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {
	private final Mob mob;
	private final NodeEvaluator nodeEvaluator = new NodeEvaluator();
	private Vec3 targetPos;
	private Entity targetEntity;
	private double speedModifier;

	public PathNavigation(Mob mob) {
		this.mob = mob;
	}

	public NodeEvaluator getNodeEvaluator() {
		return nodeEvaluator;
	}

	/**
	 * Always returns true, while Minecraft returns false when it finds no path to the point.
	 */
	public boolean moveTo(double x, double y, double z, double speedModifier) {
		this.targetPos = new Vec3(x, y, z);
		this.targetEntity = null;
		this.speedModifier = speedModifier;
		return true;
	}

	public boolean moveTo(Entity entity, double speedModifier) {
		this.targetEntity = entity;
		this.targetPos = null;
		this.speedModifier = speedModifier;
		return true;
	}

	public void stop() {
		targetPos = null;
		targetEntity = null;
	}

	public boolean isDone() {
		return targetPos == null && targetEntity == null;
	}

	public void tick() {
		Vec3 target = targetEntity != null ? targetEntity.position() : targetPos;
		if (target == null)
			return;
		// Moves only horizontally and walks straight through blocks, with none of Minecraft's
		// pathfinding around obstacles.
		Vec3 offset = target.subtract(mob.position()).multiply(1, 0, 1);
		double distance = offset.length();
		if (distance < 0.5) {
			stop();
			return;
		}
		Vec3 step = offset.scale(Math.min(distance, speedModifier * mob.getAttributeValue(Attributes.MOVEMENT_SPEED)) / distance);
		mob.setDeltaMovement(new Vec3(step.x, mob.getDeltaMovement().y, step.z));
	}
}
