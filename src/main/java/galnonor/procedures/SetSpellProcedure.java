/*
 * Puts a scroll's spell onto another item kept in a block inventory at the given position. When
 * slot 0 holds any item and slot 1 holds a scroll, copies of both are read, the scroll's manaDrain
 * and spell tags are written onto the slot 0 copy, rings are renamed after the spell, and the
 * result is written back into slot 0. Slot 1 is only read here, never changed.
 */
package galnonor.procedures;

import galnonor.init.GalnonorModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.common.extensions.ILevelExtension;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class SetSpellProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		ItemStack theItem = ItemStack.EMPTY;
		ItemStack scroll = ItemStack.EMPTY;
		// Both slots are read through the block's item handler; with no handler both come back
		// empty, so nothing happens.
		if ((itemFromBlockInventory(world, BlockPos.containing(x, y, z), 0).copy()
				.getItem() != ItemStack.EMPTY.getItem())
				&& (itemFromBlockInventory(world, BlockPos.containing(x, y, z), 1).copy()
						.getItem() == GalnonorModItems.SCROLL.get())) {
			theItem = itemFromBlockInventory(world, BlockPos.containing(x, y, z), 0).copy();
			scroll = itemFromBlockInventory(world, BlockPos.containing(x, y, z), 1).copy();
			// Copy the scroll's spell data onto the item in slot 0
			{
				String _tagName = "manaDrain";
				// Absent tags fall back to 0 and an empty string, so a blank scroll still
				// overwrites any earlier values on the item.
				double _tagValue = scroll.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag()
						.getDoubleOr(("manaDrain"), 0);
				CustomData.update(DataComponents.CUSTOM_DATA, theItem, tag -> tag.putDouble(_tagName, _tagValue));
			}
			{
				String _tagName = "spell";
				String _tagValue = scroll.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag()
						.getStringOr(("spell"), "");
				CustomData.update(DataComponents.CUSTOM_DATA, theItem, tag -> tag.putString(_tagName, _tagValue));
			}
			// Example: a ring given the spell "Fire" is named "Ring of Fire".
			if (theItem.getItem() == GalnonorModItems.RING.get()) {
				theItem.set(DataComponents.CUSTOM_NAME, Component.literal("Ring of " + scroll
						.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag()
						.getStringOr(("spell"), "")));
			}
			if (world instanceof ILevelExtension) {
				IItemHandler _ihForge = ((ILevelExtension) world).getCapability(Capabilities.ItemHandler.BLOCK,
						BlockPos.containing(x, y, z), null);
				if (_ihForge instanceof IItemHandlerModifiable _itemHandlerModifiable) {
					{
						ItemStack _setstack = (theItem).copy();
						// Slot 0 ends up holding one item whatever count it had, e.g. a stack of 4
						// becomes 1.
						_setstack.setCount(1);
						_itemHandlerModifiable.setStackInSlot(0, _setstack);
					}
				}
			}
		}
	}

	/**
	 * Returns the stack in the given slot, or EMPTY when the level offers no item handler at pos.
	 */
	private static ItemStack itemFromBlockInventory(LevelAccessor world, BlockPos pos, int index) {
		if (world instanceof ILevelExtension _ext) {
			IItemHandler _ihFor = _ext.getCapability(Capabilities.ItemHandler.BLOCK, pos, null);
			if (_ihFor != null) {
				return _ihFor.getStackInSlot(index);
			}
		}
		return ItemStack.EMPTY;
	}
}
