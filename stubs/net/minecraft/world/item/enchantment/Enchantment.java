// Stand-in for Minecraft's Enchantment: only its identity matters here (arrows read piercing).
package net.minecraft.world.item.enchantment;

public class Enchantment {
}
