/*
 * Gives a potion a mana cost of 50 when its "manaDrain" tag is below 1, which includes a missing
 * tag; any stored cost of 1 or more is kept.
 */
package galnonor.procedures;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class ManaPotionInHandProcedure {
	public static void execute(ItemStack itemstack) {
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDoubleOr("manaDrain", 0) < 1) {
			{
				String tagName = "manaDrain";
				double tagValue = 50.0;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(tagName, tagValue));
			}
		}
	}
}
