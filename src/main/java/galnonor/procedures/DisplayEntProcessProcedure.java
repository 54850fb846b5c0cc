/*
 * Returns the given entity unchanged, and null when it is null.
 */
package galnonor.procedures;

import net.minecraft.world.entity.Entity;

public class DisplayEntProcessProcedure {
	public static Entity execute(Entity entity) {
		if (entity == null)
			return null;
		return entity;
	}
}
