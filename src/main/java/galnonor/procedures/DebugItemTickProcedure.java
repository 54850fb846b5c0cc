/*
 * Removes one item from the stack on each call unless the holder's off-hand item is the same item.
 * A non-living holder counts as having an empty off hand.
 */
package galnonor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class DebugItemTickProcedure {
	public static void execute(Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() != itemstack.getItem()) {
			itemstack.shrink(1);
		}
	}
}
