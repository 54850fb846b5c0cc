/*
 * Returns true when the stack's custom data holds a spell other than empty or a single space, the
 * same test ScrollValueProviderProcedure turns into 1 or 0.
 */
package galnonor.procedures;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class StaffInfoGlowingProcedure {
	public static boolean execute(ItemStack itemstack) {
		if (!itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getStringOr(("spell"), "")
				.equals("")
				&& !itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag()
						.getStringOr(("spell"), "").equals(" ")) {
			return true;
		} else {
			return false;
		}
	}
}
