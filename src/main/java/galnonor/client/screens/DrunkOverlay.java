/*
 * Client-only listener that runs before the in-game GUI is drawn each frame. When
 * DrunkOverlayCheckProcedure approves the local player, it stretches the drunk overlay texture
 * over the whole GUI area.
 */
package galnonor.client.screens;

import galnonor.procedures.DrunkOverlayCheckProcedure;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderGuiEvent;

@EventBusSubscriber(Dist.CLIENT)
public class DrunkOverlay {
	/**
	 * Covers the whole screen with the drunk overlay while the player is tipsy.
	 */
	@SubscribeEvent
	public static void eventHandler(RenderGuiEvent.Pre event) {
		// The width and height are in scaled GUI units. Using them as both the draw size and the
		// texture size stretches the image exactly once across the screen.
		int w = event.getGuiGraphics().guiWidth();
		int h = event.getGuiGraphics().guiHeight();
		if (DrunkOverlayCheckProcedure.execute(Minecraft.getInstance().player)) {
			event.getGuiGraphics().blit(RenderPipelines.GUI_TEXTURED, ResourceLocation.parse("galnonor:textures/screens/drunk_overlay.png"), 0, 0, 0, 0, w, h, w, h);
		}
	}
}
