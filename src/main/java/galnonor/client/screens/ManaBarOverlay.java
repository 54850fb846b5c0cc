/*
 * Draws a 182-by-3 pixel mana bar 24 pixels above the screen bottom, centred, before the rest of
 * the GUI renders. It draws only for a player in survival or adventure mode. The fill width comes
 * from the mana attribute's base value out of 100. A preview strip shows the main-hand item's
 * "manaDrain" custom-data value.
 */
package galnonor.client.screens;

import galnonor.init.GalnonorModAttributes;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.GameType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderGuiEvent;

@EventBusSubscriber(Dist.CLIENT)
public class ManaBarOverlay {
	@SubscribeEvent(priority = EventPriority.HIGH)
	public static void eventHandler(RenderGuiEvent.Pre event) {
		int w = event.getGuiGraphics().guiWidth();
		int h = event.getGuiGraphics().guiHeight();
		Player entity = Minecraft.getInstance().player;
		// getGameType returns null when there is no player or no tab-list entry, so nothing is
		// drawn then.
		if (getGameType(entity) == GameType.SURVIVAL || getGameType(entity) == GameType.ADVENTURE) {
			LivingEntity livEntity = entity;
			// Reads the base value, so modifiers do not change the bar; 0 when the attribute is
			// absent.
			int mana = livEntity.getAttributes().hasAttribute(GalnonorModAttributes.MANA_ATTRIBUTE) ? (int) livEntity.getAttribute(GalnonorModAttributes.MANA_ATTRIBUTE).getBaseValue() : 0;
			// A missing tag or key gives 0.0, which hides the preview.
			int manaDrainPreview = (int) Math.round(livEntity.getMainHandItem().getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDoubleOr("manaDrain", 0.0));
			if (mana < 100) {
				// The empty background is skipped at 100 because the fill then covers the full
				// width.
				event.getGuiGraphics().blit(RenderPipelines.GUI_TEXTURED, ResourceLocation.parse("galnonor:textures/screens/manabar_empty.png"), w / 2 - 91, h - 24, 0, 0, 182, 3, 182, 3);
			}
			// Example: mana 45 gives 182 * 0.45 = 81.9, which rounds to 82 pixels.
			event.getGuiGraphics().blit(RenderPipelines.GUI_TEXTURED, ResourceLocation.parse("galnonor:textures/screens/manabar_full.png"), w / 2 - 91, h - 24, 0, 0, Math.round(182 * (mana * 0.01f)), 3, 182, 3);
			if (manaDrainPreview > 0) {
				// The preview starts at the bar's left edge and is drawn over the fill; manaDrain
				// 30 gives 182 * 0.3 = 54.6, which rounds to 55 pixels.
				event.getGuiGraphics().blit(RenderPipelines.GUI_TEXTURED, ResourceLocation.parse("galnonor:textures/screens/manabar_preview.png"), w / 2 - 91, h - 24, 0, 0, Math.round(182 * Math.clamp(manaDrainPreview * 0.01f, 0, 100)), 3, 182, 3);
			}
		}
	}

	/**
	 * A server player reads its game mode directly; a client player uses the connection's player
	 * info for its profile id.
	 */
	private static GameType getGameType(Entity entity) {
		if (entity instanceof ServerPlayer _player) {
			return _player.gameMode.getGameModeForPlayer();
		} else if (entity instanceof Player _player && _player.level().isClientSide()) {
			PlayerInfo playerInfo = Minecraft.getInstance().getConnection().getPlayerInfo(_player.getGameProfile().getId());
			if (playerInfo != null)
				return playerInfo.getGameMode();
		}
		return null;
	}
}
