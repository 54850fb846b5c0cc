// Stand-in for Minecraft's PlayerList: the players on the server and the system messages broadcast to them.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
	private final List<ServerPlayer> players = new ArrayList<>();
	public final List<Component> broadcasts = new ArrayList<>();

	/** Joins a player to its level; the (in-memory) client learns its game mode as from the player info packet. */
	public void placeNewPlayer(ServerPlayer player) {
		players.add(player);
		player.level().addFreshEntity(player);
		Minecraft.getInstance().getConnection().playerInfo.put(player.getGameProfile().getId(), new PlayerInfo(player.gameMode.getGameModeForPlayer()));
	}

	public void broadcastSystemMessage(Component message, boolean overlay) {
		broadcasts.add(message);
		players.forEach(player -> player.displayClientMessage(message, overlay));
	}

	@Nullable
	public ServerPlayer getPlayer(UUID profileId) {
		return players.stream().filter(player -> player.getGameProfile().getId().equals(profileId)).findFirst().orElse(null);
	}
}
