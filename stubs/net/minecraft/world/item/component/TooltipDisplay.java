// Stand-in for Minecraft's TooltipDisplay: which tooltip parts show (all of them here).
package net.minecraft.world.item.component;

public class TooltipDisplay {
	public static final TooltipDisplay DEFAULT = new TooltipDisplay();
}
