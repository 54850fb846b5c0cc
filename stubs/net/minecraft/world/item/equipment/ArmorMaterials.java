// Stand-in for Minecraft's ArmorMaterials: the vanilla materials the mod's armour is made of.
package net.minecraft.world.item.equipment;

public interface ArmorMaterials {
	ArmorMaterial LEATHER = new ArmorMaterial(5);
	ArmorMaterial GOLD = new ArmorMaterial(7);
	ArmorMaterial IRON = new ArmorMaterial(15);
}
