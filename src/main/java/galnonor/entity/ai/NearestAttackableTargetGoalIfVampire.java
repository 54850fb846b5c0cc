package galnonor.entity.ai;

import galnonor.procedures.IfVampireProcedure;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;

/**
 * Targets the nearest entity of the given class only while IfVampireProcedure holds for hostEntity, which the
 * subclass sets before each check.
 */
public class NearestAttackableTargetGoalIfVampire<T extends LivingEntity> extends NearestAttackableTargetGoal<T> {
	protected Entity hostEntity;

	public NearestAttackableTargetGoalIfVampire(Mob mob, Class<T> targetType, boolean mustSee, boolean mustReach) {
		super(mob, targetType, mustSee, mustReach);
	}

	@Override
	public boolean canUse() {
		return IfVampireProcedure.execute(hostEntity) && super.canUse();
	}

	@Override
	public boolean canContinueToUse() {
		return IfVampireProcedure.execute(hostEntity) && super.canContinueToUse();
	}
}
