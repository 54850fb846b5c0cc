/*
 * Adds no behaviour to Item; only its constructor's properties shape it.
 */
package galnonor.item;

import net.minecraft.world.item.Item;

public class InfantryFamilyRegisterItem extends Item {
	public InfantryFamilyRegisterItem(Properties properties) {
		super(properties);
	}
}
