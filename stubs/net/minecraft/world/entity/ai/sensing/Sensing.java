// Stand-in for Minecraft's Sensing: line of sight, blocked by any occluding block between the eyes.
package net.minecraft.world.entity.ai.sensing;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

public class Sensing {
	private final Mob mob;

	public Sensing(Mob mob) {
		this.mob = mob;
	}

	public boolean hasLineOfSight(Entity entity) {
		Vec3 from = new Vec3(mob.getX(), mob.getEyeY(), mob.getZ());
		Vec3 ray = new Vec3(entity.getX(), entity.getEyeY(), entity.getZ()).subtract(from);
		// Tests points a quarter block apart where Minecraft casts a ray, and caches nothing.
		int steps = (int) (ray.length() * 4);
		for (int i = 1; i < steps; i++) {
			Vec3 point = from.add(ray.x * i / steps, ray.y * i / steps, ray.z * i / steps);
			if (mob.level().getBlockState(BlockPos.containing(point.x, point.y, point.z)).canOcclude())
				return false;
		}
		return true;
	}
}
