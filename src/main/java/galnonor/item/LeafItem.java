/*
 * Plain item type that adds no behavior beyond the base Item.
 */
package galnonor.item;

import net.minecraft.world.item.Item;

public class LeafItem extends Item {
	public LeafItem(Properties properties) {
		super(properties);
	}
}
