// Stand-in for Minecraft's ServerPlayer: game mode and opening menus; the (in-memory) client gets the menu's
// copy and its screen as from the open-screen packet.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;

import java.util.OptionalInt;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.GameType;

public class ServerPlayer extends Player {
	public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode();
	private int containerCounter;

	public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile gameProfile) {
		super(level, gameProfile);
	}

	public boolean setGameMode(GameType gameMode) {
		this.gameMode.setGameModeForPlayer(gameMode);
		getAbilities().instabuild = gameMode == GameType.CREATIVE;
		PlayerInfo info = Minecraft.getInstance().getConnection().getPlayerInfo(getGameProfile().getId());
		if (info != null)
			info.setGameMode(gameMode);
		// Always reports a change, while the game returns false when the player already has this
		// mode.
		return true;
	}

	public OptionalInt openMenu(MenuProvider provider, BlockPos pos) {
		return openMenu(provider, buf -> buf.writeBlockPos(pos));
	}

	public OptionalInt openMenu(MenuProvider provider, Consumer<RegistryFriendlyByteBuf> extraDataWriter) {
		// Unlike the game, an open menu is not closed first and a null menu from the provider is
		// not handled.
		containerCounter = containerCounter % 100 + 1;
		containerMenu = provider.createMenu(containerCounter, getInventory(), this);
		RegistryFriendlyByteBuf data = new RegistryFriendlyByteBuf();
		extraDataWriter.accept(data);
		Minecraft minecraft = Minecraft.getInstance();
		if (minecraft.player != null && minecraft.player.getGameProfile().getId().equals(getGameProfile().getId())) {
			AbstractContainerMenu clientMenu = containerMenu.getType().create(containerCounter, minecraft.player.getInventory(), data);
			minecraft.player.containerMenu = clientMenu;
			minecraft.setScreen(MenuScreens.create(clientMenu, minecraft.player.getInventory(), provider.getDisplayName()));
		}
		return OptionalInt.of(containerCounter);
	}
}
