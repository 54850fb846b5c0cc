/*
 * Gives an item stack a spell and a visual variation the first time they are missing, then leaves
 * them fixed. A stack whose "spell" tag is empty or a single space gets one of six spells with its
 * matching "manaDrain" cost, and a ring is renamed after that spell. Separately, a magic sword or
 * ring whose "variation" is below 1 gets a random variation. Both steps only fire while their tag
 * is unset, so repeated calls after the first change nothing.
 */
package galnonor.procedures;

import galnonor.init.GalnonorModItems;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class ScrollTickProcedure {
	public static void execute(ItemStack itemstack) {
		double variant = 0;
		// A missing tag reads as "", so fresh stacks enter this branch too.
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getStringOr("spell", "").equals("")
				|| itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getStringOr("spell", "").equals(" ")) {
			// Both bounds are inclusive, giving six outcomes: 1 to 5 map to named spells and 0
			// falls to the final else, Magic Arrow.
			variant = Mth.nextInt(RandomSource.create(), 0, 5);
			// Each branch writes a spell name and its mana cost as a pair; Fireball and Earth
			// Shatter both cost 75.
			if (variant == 1) {
				{
					String tagName = "spell";
					String tagValue = "Fireball";
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString(tagName, tagValue));
				}
				{
					String tagName = "manaDrain";
					double tagValue = 75.0;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(tagName, tagValue));
				}
			} else if (variant == 2) {
				{
					String tagName = "spell";
					String tagValue = "Blood Bending";
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString(tagName, tagValue));
				}
				{
					String tagName = "manaDrain";
					double tagValue = 5.0;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(tagName, tagValue));
				}
			} else if (variant == 3) {
				{
					String tagName = "spell";
					String tagValue = "Fire Storm";
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString(tagName, tagValue));
				}
				{
					String tagName = "manaDrain";
					double tagValue = 20.0;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(tagName, tagValue));
				}
			} else if (variant == 4) {
				{
					String tagName = "spell";
					String tagValue = "Water Storm";
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString(tagName, tagValue));
				}
				{
					String tagName = "manaDrain";
					double tagValue = 15.0;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(tagName, tagValue));
				}
			} else if (variant == 5) {
				{
					String tagName = "spell";
					String tagValue = "Earth Shatter";
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString(tagName, tagValue));
				}
				{
					String tagName = "manaDrain";
					double tagValue = 75.0;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(tagName, tagValue));
				}
			} else {
				{
					String tagName = "spell";
					String tagValue = "Magic Arrow";
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString(tagName, tagValue));
				}
				{
					String tagName = "manaDrain";
					double tagValue = 10.0;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(tagName, tagValue));
				}
			}
			// The name comes from the spell just stored, for example "Ring of Fire Storm"; it is
			// set only here, so it stays fixed once a spell exists.
			if (itemstack.getItem() == GalnonorModItems.RING.get())
				itemstack.set(DataComponents.CUSTOM_NAME,
						Component.literal("Ring of " + itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getStringOr("spell", "")));
		}
		if (itemstack.getItem() == GalnonorModItems.MAGIC_SWORD.get()) {
			// A missing tag reads as 0, so only unset swords get a value, drawn from 1 to 7
			// inclusive.
			if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDoubleOr("variation", 0) < 1) {
				{
					String tagName = "variation";
					// Rounding leaves the drawn whole number unchanged, so the stored double is
					// exactly that integer.
					double tagValue = Math.round(Mth.nextInt(RandomSource.create(), 1, 7));
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(tagName, tagValue));
				}
			}
		} else if (itemstack.getItem() == GalnonorModItems.RING.get()) {
			// Rings draw from the wider range 1 to 23 inclusive, again only while unset.
			if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDoubleOr("variation", 0) < 1) {
				{
					String tagName = "variation";
					double tagValue = Math.round(Mth.nextInt(RandomSource.create(), 1, 23));
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(tagName, tagValue));
				}
			}
		}
	}
}
