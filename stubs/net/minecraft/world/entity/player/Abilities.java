// Stand-in for Minecraft's Abilities: instabuild is creative mode's "use up nothing".
package net.minecraft.world.entity.player;

public class Abilities {
	public boolean instabuild;
}
