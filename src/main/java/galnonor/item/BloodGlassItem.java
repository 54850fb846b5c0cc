/*
 * Drinkable, one-per-stack glass that is filled by using it on a block and shows its contents
 * through a tooltip line and a model property. Filling writes flags into the stack's custom data.
 * WineGlassPropertyValueProviderProcedure reads that data back as a number, which both blocks
 * refilling in useOn and selects the model. Drinking passes the drinker and the stack to
 * BloodGlassPlayerConsumeProcedure before the base consumption runs.
 */
package galnonor.item;

import galnonor.procedures.BloodGlassPlayerConsumeProcedure;
import galnonor.procedures.BloodGlassSpecialInformationProcedure;
import galnonor.procedures.WineGlassPropertyValueProviderProcedure;

import com.mojang.serialization.MapCodec;

import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.item.properties.numeric.RangeSelectItemModelProperty;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.Consumables;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class BloodGlassItem extends Item {
	public BloodGlassItem(Item.Properties properties) {
		// One per stack, since each glass keeps its own contents.
		super(properties.stacksTo(1).component(DataComponents.CONSUMABLE, Consumables.DEFAULT_DRINK));
	}

	/**
	 * An empty glass is filled as its tooltip says: netherrack gives blood, a gold block blessed blood.
	 */
	@Override
	public InteractionResult useOn(UseOnContext context) {
		ItemStack itemstack = context.getItemInHand();
		BlockState clicked = context.getLevel().getBlockState(context.getClickedPos());
		// Read once, so the same block check decides both whether to fill and whether the fill is
		// holy.
		boolean blessed = clicked.is(Blocks.GOLD_BLOCK);
		// Only a glass reading 0, used on netherrack or a gold block, is filled. For example, a
		// glass already holding blood reads 1 and passes, and so does an empty glass used on
		// stone.
		if (WineGlassPropertyValueProviderProcedure.execute(itemstack) != 0 || !(blessed || clicked.is(Blocks.NETHERRACK)))
			return InteractionResult.PASS;
		// A gold block sets both blood and holy, and netherrack sets only blood, which match the 2
		// and 1 of the model property.
		CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
			tag.putBoolean("blood", true);
			if (blessed)
				tag.putBoolean("holy", true);
		});
		return InteractionResult.SUCCESS;
	}

	@Override
	public ItemStack finishUsingItem(ItemStack itemstack, Level world, LivingEntity entity) {
		// The procedure runs before the super call, so it sees the stack as it was when drinking
		// finished, before the base consumption.
		BloodGlassPlayerConsumeProcedure.execute(entity, itemstack);
		return super.finishUsingItem(itemstack, world, entity);
	}

	@Override
	public void appendHoverText(ItemStack itemstack, Item.TooltipContext context, TooltipDisplay tooltipDisplay, Consumer<Component> componentConsumer, TooltipFlag flag) {
		super.appendHoverText(itemstack, context, tooltipDisplay, componentConsumer, flag);
		// The procedure builds one extra literal line from the stack, added after the base tooltip
		// lines.
		componentConsumer.accept(Component.literal(BloodGlassSpecialInformationProcedure.execute(itemstack)));
	}

	/**
	 * Model property: 0 empty, 1 blood, 2 blessed blood.
	 */
	public static record BloodProperty() implements RangeSelectItemModelProperty {
		/**
		 * Unit codec: the record has no fields, so it encodes to nothing and always decodes to
		 * this one instance.
		 */
		public static final MapCodec<BloodProperty> MAP_CODEC = MapCodec.unit(new BloodProperty());

		@Override
		public float get(ItemStack itemStackToRender, @Nullable ClientLevel clientWorld, @Nullable LivingEntity itemOwner, int seed) {
			// Same number as the fill check in useOn, cast to float for the model, so what the
			// glass shows and whether it can be refilled agree.
			return (float) WineGlassPropertyValueProviderProcedure.execute(itemStackToRender);
		}

		public MapCodec<BloodProperty> type() {
			return MAP_CODEC;
		}
	}
}
