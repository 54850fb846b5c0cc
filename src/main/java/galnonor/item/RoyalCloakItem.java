/*
 * Leather-material chestplate, built only through the nested Chestplate class since the outer
 * constructor is private. It has no behaviour beyond its armour properties.
 */
package galnonor.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.equipment.ArmorMaterials;
import net.minecraft.world.item.equipment.ArmorType;

public abstract class RoyalCloakItem extends Item {
	private RoyalCloakItem(Item.Properties properties) {
		super(properties);
	}

	public static class Chestplate extends RoyalCloakItem {
		public Chestplate(Item.Properties properties) {
			super(properties.humanoidArmor(ArmorMaterials.LEATHER, ArmorType.CHESTPLATE));
		}
	}
}
