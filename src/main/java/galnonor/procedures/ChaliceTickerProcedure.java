/*
 * Gives a chalice stack a random variation of 1, 2 or 3 the first time it ticks without one
 * stored, and leaves it fixed after that.
 */
package galnonor.procedures;

import net.minecraft.core.component.DataComponents;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class ChaliceTickerProcedure {
	public static void execute(ItemStack itemstack) {
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDoubleOr("variation", 0) < 1) {
			{
				String _tagName = "variation";
				// Rounding a double in 1 to 3 makes 2 about twice as likely as 1 or 3: 1.5 to 2.5
				// rounds to 2, while only half-unit ranges round to the ends.
				double _tagValue = Math.round(Mth.nextDouble(RandomSource.create(), 1, 3));
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tagName, _tagValue));
			}
		}
	}
}
