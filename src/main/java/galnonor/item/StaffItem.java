package galnonor.item;

import galnonor.procedures.StaffInfoGlowingProcedure;
import galnonor.procedures.StaffInfoProcedure;

import java.util.function.Consumer;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;

/**
 * A spell item: its tooltip names the spell and its cost, and it glints once it has a spell.
 */
public class StaffItem extends Item {
	public StaffItem(Item.Properties properties) {
		// One per stack, since each keeps its own spell.
		super(properties.stacksTo(1));
	}

	@Override
	public void appendHoverText(ItemStack itemstack, Item.TooltipContext context, TooltipDisplay tooltipDisplay, Consumer<Component> componentConsumer, TooltipFlag flag) {
		super.appendHoverText(itemstack, context, tooltipDisplay, componentConsumer, flag);
		componentConsumer.accept(Component.literal(StaffInfoProcedure.execute(itemstack)));
	}

	@Override
	public boolean isFoil(ItemStack itemstack) {
		return StaffInfoGlowingProcedure.execute(itemstack);
	}
}
