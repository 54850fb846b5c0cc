/*
 * Item type that forces rare rarity onto whatever properties it receives.
 */
package galnonor.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class MagicStoneItem extends Item {
	public MagicStoneItem(Properties properties) {
		super(properties.rarity(Rarity.RARE));
	}
}
