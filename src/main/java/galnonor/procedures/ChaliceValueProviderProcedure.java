/*
 * Returns the chalice variation that ChaliceTickerProcedure stores in the stack's custom data, or
 * 0 while none has been set.
 */
package galnonor.procedures;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class ChaliceValueProviderProcedure {
	public static double execute(ItemStack itemstack) {
		return (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDoubleOr("variation", 0);
	}
}
