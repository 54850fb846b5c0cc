/*
 * Builds an item's info text: the spell name and mana cost when a spell is set, a placeholder for
 * scrolls, rings and magic swords without one, and a no-spell notice for anything else.
 */
package galnonor.procedures;

import galnonor.init.GalnonorModItems;

import net.minecraft.core.component.DataComponents;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class StaffInfoProcedure {
	public static String execute(ItemStack itemstack) {
		String spell = "";
		spell = itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag()
				.getStringOr(("spell"), "");
		if (!(spell.equals("") || spell.equals(" "))) {
			// Both bounds of nextInt are the same truncated manaDrain, so the cost is that
			// integer, e.g. 12.7 shows as 12.
			return "§bSpell [" + spell + "]" + " Cost "
					+ (Mth.nextInt(RandomSource.create(),
							(int) itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag()
									.getDoubleOr(("manaDrain"), 0),
							(int) itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag()
									.getDoubleOr(("manaDrain"), 0)))
					+ " Mana";
		} else if (itemstack.getItem() == GalnonorModItems.SCROLL.get()
				|| itemstack.getItem() == GalnonorModItems.RING.get()
				|| itemstack.getItem() == GalnonorModItems.MAGIC_SWORD.get()) {
			return "§b? ? ? ?";
		}
		return "§bNo Spell Selected";
	}
}
