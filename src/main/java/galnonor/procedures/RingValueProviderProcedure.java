package galnonor.procedures;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class RingValueProviderProcedure {
	/**
	 * Returns the stored variation, or 0 while none has been assigned yet.
	 */
	public static double execute(ItemStack itemstack) {
		return itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDoubleOr("variation", 0);
	}
}
