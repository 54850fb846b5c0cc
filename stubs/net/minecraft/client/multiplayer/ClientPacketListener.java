// Stand-in for Minecraft's ClientPacketListener: the player infos the server sent.
package net.minecraft.client.multiplayer;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

public class ClientPacketListener {
	public final Map<UUID, PlayerInfo> playerInfo = new HashMap<>();

	@Nullable
	public PlayerInfo getPlayerInfo(UUID profileId) {
		return playerInfo.get(profileId);
	}
}
