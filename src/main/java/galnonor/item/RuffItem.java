/*
 * Leather-material helmet, built only through the nested Helmet class because the outer
 * constructor is private, with no added behaviour.
 */
package galnonor.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.equipment.ArmorMaterials;
import net.minecraft.world.item.equipment.ArmorType;

public abstract class RuffItem extends Item {
	private RuffItem(Item.Properties properties) {
		super(properties);
	}

	public static class Helmet extends RuffItem {
		public Helmet(Item.Properties properties) {
			super(properties.humanoidArmor(ArmorMaterials.LEATHER, ArmorType.HELMET));
		}
	}
}
