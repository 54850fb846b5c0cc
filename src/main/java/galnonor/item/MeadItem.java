/*
 * Adds nothing to Item, so only its given properties set it apart.
 */
package galnonor.item;

import net.minecraft.world.item.Item;

public class MeadItem extends Item {
	public MeadItem(Properties properties) {
		super(properties);
	}
}
