/*
 * Returns 1 when the stack's custom data holds a spell string other than empty or a single space,
 * else 0; a missing tag or missing custom data reads as empty.
 */
package galnonor.procedures;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class ScrollValueProviderProcedure {
	public static double execute(ItemStack itemstack) {
		if (!itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getStringOr(("spell"), "")
				.equals("")
				&& !itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag()
						.getStringOr(("spell"), "").equals(" ")) {
			return 1;
		}
		return 0;
	}
}
