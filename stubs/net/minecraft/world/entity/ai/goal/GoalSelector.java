// Stand-in for Minecraft's GoalSelector: runs goals by priority; a goal starts only when no running goal of
// the same or a better priority holds one of its flags, and it stops the worse ones that do.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GoalSelector {
	private final List<WrappedGoal> goals = new ArrayList<>();

	public void addGoal(int priority, Goal goal) {
		goals.add(new WrappedGoal(priority, goal));
		goals.sort(Comparator.comparingInt(w -> w.priority));
	}

	public void tick() {
		for (WrappedGoal wrapped : goals)
			if (wrapped.running && !wrapped.goal.canContinueToUse())
				wrapped.stop();
		for (WrappedGoal wrapped : goals)
			if (!wrapped.running && goals.stream().noneMatch(other -> other.running && other.priority <= wrapped.priority && other.conflicts(wrapped)) && wrapped.goal.canUse()) {
				goals.stream().filter(other -> other.running && other.conflicts(wrapped)).forEach(WrappedGoal::stop);
				wrapped.running = true;
				wrapped.goal.start();
			}
		for (WrappedGoal wrapped : goals)
			if (wrapped.running)
				wrapped.goal.tick();
	}

	private static class WrappedGoal {
		final int priority;
		final Goal goal;
		boolean running;

		WrappedGoal(int priority, Goal goal) {
			this.priority = priority;
			this.goal = goal;
		}

		boolean conflicts(WrappedGoal other) {
			return other != this && !Collections.disjoint(goal.getFlags(), other.goal.getFlags());
		}

		void stop() {
			running = false;
			goal.stop();
		}
	}
}
