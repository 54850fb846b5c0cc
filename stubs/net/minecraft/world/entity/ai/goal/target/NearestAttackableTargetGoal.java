// Stand-in for Minecraft's NearestAttackableTargetGoal: targets the nearest living entity of a class in follow
// range (not creative players; in sight when mustSee).
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
	protected final Class<T> targetType;
	protected LivingEntity target;

	public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee, boolean mustReach) {
		super(mob, mustSee);
		this.targetType = targetType;
	}

	@Override
	public boolean canUse() {
		double range = getFollowDistance();
		target = mob.level().getNearestEntity(targetType, mob, range,
				e -> e != mob && e.isAlive() && !(e instanceof Player player && player.getAbilities().instabuild) && mob.distanceToSqr(e) <= range * range
						&& (!mustSee || mob.getSensing().hasLineOfSight(e)));
		return target != null;
	}

	@Override
	public void start() {
		mob.setTarget(target);
	}
}
