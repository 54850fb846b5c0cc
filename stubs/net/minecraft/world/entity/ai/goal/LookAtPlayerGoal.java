// Stand-in for Minecraft's LookAtPlayerGoal: now and then (2% of ticks) looks at the nearest entity of a class
// within range, for 40 to 80 ticks.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

/**
 * Unlike Minecraft's goal, which looks at the mob's current target when it has one, this stub
 * always searches for the nearest living entity of lookAtType.
 */
public class LookAtPlayerGoal extends Goal {
	protected final Mob mob;
	private final Class<? extends LivingEntity> lookAtType;
	private final float lookDistance;
	private LivingEntity lookAt;
	private int lookTime;

	public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float lookDistance) {
		this.mob = mob;
		this.lookAtType = lookAtType;
		this.lookDistance = lookDistance;
		setFlags(EnumSet.of(Flag.LOOK));
	}

	@Override
	public boolean canUse() {
		if (mob.getRandom().nextFloat() >= 0.02F)
			return false;
		lookAt = mob.level().getNearestEntity(lookAtType, mob, lookDistance, e -> e != mob && e.isAlive());
		return lookAt != null;
	}

	@Override
	public boolean canContinueToUse() {
		return lookAt.isAlive() && mob.distanceToSqr(lookAt) <= lookDistance * lookDistance && lookTime > 0;
	}

	@Override
	public void start() {
		lookTime = 40 + mob.getRandom().nextInt(40);
	}

	@Override
	public void tick() {
		lookTime--;
		mob.lookAt(new Vec3(lookAt.getX(), lookAt.getEyeY(), lookAt.getZ()));
	}
}
