/*
 * Gold-material helmet, reachable only through the nested Helmet class because the outer
 * constructor is private.
 */
package galnonor.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.equipment.ArmorMaterials;
import net.minecraft.world.item.equipment.ArmorType;

public abstract class CrownItem extends Item {
	private CrownItem(Item.Properties properties) {
		super(properties);
	}

	public static class Helmet extends CrownItem {
		public Helmet(Item.Properties properties) {
			super(properties.humanoidArmor(ArmorMaterials.GOLD, ArmorType.HELMET));
		}
	}
}
