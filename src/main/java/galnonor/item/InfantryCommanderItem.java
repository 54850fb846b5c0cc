package galnonor.item;

import galnonor.procedures.InfantryCommanderUseOnBlockProcedure;
import galnonor.procedures.InfantryCommanderUseProcedure;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public class InfantryCommanderItem extends Item {
	public InfantryCommanderItem(Item.Properties properties) {
		// Damageable, and so one per stack: each stored path point costs durability when handed to an infantry.
		super(properties.durability(250));
	}

	/**
	 * Used in the air: removes the last path point.
	 */
	@Override
	public InteractionResult use(Level world, Player entity, InteractionHand hand) {
		InteractionResult result = super.use(world, entity, hand);
		InfantryCommanderUseProcedure.execute(world, entity, entity.getItemInHand(hand));
		return result;
	}

	/**
	 * Used on a block: stores it as the next path point.
	 */
	@Override
	public InteractionResult useOn(UseOnContext context) {
		super.useOn(context);
		InfantryCommanderUseOnBlockProcedure.execute(context.getLevel(), context.getClickedPos().getX(), context.getClickedPos().getY(), context.getClickedPos().getZ(), context.getPlayer(),
				context.getItemInHand());
		return InteractionResult.SUCCESS;
	}
}
