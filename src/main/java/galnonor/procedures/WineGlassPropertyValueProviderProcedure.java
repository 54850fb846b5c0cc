/*
 * Maps the glass's custom data to a model value: 0 without blood, 1 with blood, 2 with blood and
 * holy; holy alone still gives 0.
 */
package galnonor.procedures;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class WineGlassPropertyValueProviderProcedure {
	public static double execute(ItemStack itemstack) {
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag()
				.getBooleanOr(("blood"), false)) {
			if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag()
					.getBooleanOr(("holy"), false)) {
				return 2;
			}
			return 1;
		}
		return 0;
	}
}
