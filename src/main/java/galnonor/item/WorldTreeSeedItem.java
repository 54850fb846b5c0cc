/*
 * Plain item with no overrides; only the properties it is given distinguish it.
 */
package galnonor.item;

import net.minecraft.world.item.Item;

public class WorldTreeSeedItem extends Item {
	public WorldTreeSeedItem(Properties properties) {
		super(properties);
	}
}
