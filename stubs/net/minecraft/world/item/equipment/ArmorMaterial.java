// Stand-in for Minecraft's ArmorMaterial: only its durability is used here.
package net.minecraft.world.item.equipment;

public record ArmorMaterial(int durability) {
}
