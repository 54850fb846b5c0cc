// Stand-in for Minecraft's Gui: renders the HUD, which here is only what RenderGuiEvent.Pre listeners draw.
package net.minecraft.client.gui;

import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.common.NeoForge;

public class Gui {
	public void render(GuiGraphics graphics) {
		NeoForge.EVENT_BUS.post(new RenderGuiEvent.Pre(graphics));
	}
}
