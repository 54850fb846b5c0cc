/*
 * Placement item whose use on a block passes the clicked block's coordinates, the player and the
 * held stack to EnchantedGrandStoneWallUseProcedure.
 */
package galnonor.item;

import galnonor.procedures.EnchantedGrandStoneWallUseProcedure;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;

public class EnchantedGrandStonewallItem extends Item {
	public EnchantedGrandStonewallItem(Item.Properties properties) {
		super(properties);
	}

	/**
	 * Builds the grand wall up from the clicked block.
	 */
	@Override
	public InteractionResult useOn(UseOnContext context) {
		super.useOn(context);
		EnchantedGrandStoneWallUseProcedure.execute(context.getLevel(), context.getClickedPos().getX(), context.getClickedPos().getY(), context.getClickedPos().getZ(), context.getPlayer(), context.getItemInHand());
		// Success is reported whatever the procedure did, so every use on a block counts as
		// handled.
		return InteractionResult.SUCCESS;
	}
}
