/*
 * Placement item whose use on a block passes the clicked block's coordinates, the player and the
 * held stack to EnchantedStonewallUseProcedure.
 */
package galnonor.item;

import galnonor.procedures.EnchantedStonewallUseProcedure;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;

public class EnchantedStonewallItem extends Item {
	public EnchantedStonewallItem(Item.Properties properties) {
		super(properties);
	}

	/**
	 * Builds the wall up from the clicked block.
	 */
	@Override
	public InteractionResult useOn(UseOnContext context) {
		super.useOn(context);
		EnchantedStonewallUseProcedure.execute(context.getLevel(), context.getClickedPos().getX(), context.getClickedPos().getY(), context.getClickedPos().getZ(), context.getPlayer(), context.getItemInHand());
		// Success is reported whatever the procedure did, so every use on a block counts as
		// handled.
		return InteractionResult.SUCCESS;
	}
}
