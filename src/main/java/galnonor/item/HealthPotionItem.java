/*
 * Declares an item type whose behaviour comes entirely from the properties passed in.
 */
package galnonor.item;

import net.minecraft.world.item.Item;

public class HealthPotionItem extends Item {
	public HealthPotionItem(Properties properties) {
		super(properties);
	}
}
