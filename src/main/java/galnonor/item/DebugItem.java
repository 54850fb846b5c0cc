/*
 * Item that, after the base inventory tick, passes the holding entity and its stack to
 * DebugItemTickProcedure on every server-side inventory tick.
 */
package galnonor.item;

import galnonor.procedures.DebugItemTickProcedure;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class DebugItem extends Item {
	public DebugItem(Item.Properties properties) {
		super(properties);
	}

	@Override
	public void inventoryTick(ItemStack itemstack, ServerLevel world, Entity entity, @Nullable EquipmentSlot slot) {
		super.inventoryTick(itemstack, world, entity, slot);
		// The slot is not checked, so this runs wherever the item sits, including when the slot is
		// null.
		DebugItemTickProcedure.execute(entity, itemstack);
	}
}
