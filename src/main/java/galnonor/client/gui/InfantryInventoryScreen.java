/*
 * Client screen for InfantryInventoryMenu. It draws a background texture stretched to the screen's
 * image size, then the normal container contents, then a live model of the entity the menu is
 * bound to. The entity to draw comes from running DisplayEntProcessProcedure on the menu's
 * boundEntity. If that result is not a LivingEntity, no model is drawn.
 */
package galnonor.client.gui;

import galnonor.procedures.DisplayEntProcessProcedure;
import galnonor.world.inventory.InfantryInventoryMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;

public class InfantryInventoryScreen extends AbstractContainerScreen<InfantryInventoryMenu> {
	public InfantryInventoryScreen(InfantryInventoryMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
	}

	/**
	 * Draws the bound infantry, turned toward the mouse.
	 */
	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// The parent draws the background and slots first, so the model is drawn on top of them.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		// The model is fitted into the box from (left+60, top+10) to (left+116, top+80) at scale
		// 30 and turns with the mouse position.
		if (DisplayEntProcessProcedure.execute(menu.boundEntity) instanceof LivingEntity livingEntity)
			InventoryScreen.renderEntityInInventoryFollowsAngle(guiGraphics, this.leftPos + 60, this.topPos + 10, this.leftPos + 116, this.topPos + 80, 30, 0.0625f, mouseX, mouseY, livingEntity);
	}

	/**
	 * The menu's background image, drawn under its slots.
	 */
	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		guiGraphics.blit(RenderPipelines.GUI_TEXTURED, ResourceLocation.parse("galnonor:textures/screens/infantry_inventory.png"), this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
	}
}
