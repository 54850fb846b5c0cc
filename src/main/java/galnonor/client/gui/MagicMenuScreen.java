/*
 * Client screen for MagicMenuMenu. It has one button that asks the server's menu to set the spell,
 * and it draws the magic_menu background texture.
 */
package galnonor.client.gui;

import galnonor.world.inventory.MagicMenuMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class MagicMenuScreen extends AbstractContainerScreen<MagicMenuMenu> {
	public MagicMenuScreen(MagicMenuMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
	}

	/**
	 * The button sends button id 0 to the server's menu, which sets the spell.
	 */
	@Override
	public void init() {
		// super.init sets leftPos and topPos, which the button bounds below need.
		super.init();
		// The button sits 60 right and 58 down from the screen corner and is 56 by 20. A click
		// sends the container id and button id 0 to the server, where the open menu's
		// clickMenuButton handles it.
		this.addRenderableWidget(Button.builder(Component.translatable("gui.galnonor.magic_menu.button_set_spell"), e -> this.minecraft.gameMode.handleInventoryButtonClick(this.menu.containerId, 0))
				.bounds(this.leftPos + 60, this.topPos + 58, 56, 20).build());
	}

	/**
	 * The menu's background image, drawn under its slots.
	 */
	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		// The texture is treated as exactly imageWidth by imageHeight, so one texel maps to one
		// GUI pixel.
		guiGraphics.blit(RenderPipelines.GUI_TEXTURED, ResourceLocation.parse("galnonor:textures/screens/magic_menu.png"), this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
	}
}
