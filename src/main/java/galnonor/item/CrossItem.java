package galnonor.item;

import net.minecraft.world.item.Item;

/**
 * Worn down as it is held up to vampires, demons and werewolves.
 */
public class CrossItem extends Item {
	public CrossItem(Properties properties) {
		super(properties.durability(150));
	}
}
