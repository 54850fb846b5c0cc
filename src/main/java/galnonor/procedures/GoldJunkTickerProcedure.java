/*
 * Gives an item stack a random "variation" once, while the stored value is missing or below 1;
 * later calls leave it.
 */
package galnonor.procedures;

import net.minecraft.core.component.DataComponents;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class GoldJunkTickerProcedure {

	public static void execute(ItemStack itemstack) {
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, net.minecraft.world.item.component.CustomData.EMPTY).copyTag().getDoubleOr("variation", 0) < 1) {
			final String tagName = "variation";
			// Rounding gives 1 to 6, with 1 and 6 half as likely as 2 to 5.
			final double tagValue = Math.round(Mth.nextDouble(RandomSource.create(), 1, 6));
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(tagName, tagValue));
		}
	}
}
