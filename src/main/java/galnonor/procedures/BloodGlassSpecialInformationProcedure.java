/*
 * Builds the tooltip text for a blood glass stack from its custom data. Holy is checked before
 * blood, so a stack with both flags reads as blessed.
 */
package galnonor.procedures;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class BloodGlassSpecialInformationProcedure {
	public static String execute(ItemStack itemstack) {
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBooleanOr("holy", false)) {
			return "Contains Blessed Blood";
		} else if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBooleanOr("blood", false)) {
			return "Contains Blood";
		}
		// Returned when neither flag is true, including for stacks with no custom data.
		return "Empty, Right click on gold or netherrack";
	}
}
