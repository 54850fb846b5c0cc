// Stand-in for Minecraft's InventoryScreen: "drawing" an entity in a GUI keeps it on the graphics.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.entity.LivingEntity;

public class InventoryScreen {
	public static void renderEntityInInventoryFollowsAngle(GuiGraphics graphics, int x1, int y1, int x2, int y2, int scale, float yOffset, float angleXComponent, float angleYComponent,
			LivingEntity entity) {
		graphics.entities.add(entity);
	}
}
