/*
 * Plain item type that adds no behavior beyond the base Item.
 */
package galnonor.item;

import net.minecraft.world.item.Item;

public class IronPlateItem extends Item {
	public IronPlateItem(Properties properties) {
		super(properties);
	}
}
