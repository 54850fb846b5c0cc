// Stand-in for Minecraft's client: its level, player, screen, connection, sounds, particles and HUD; tick()
// runs one client tick.
package net.minecraft.client;

import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	public ClientLevel level;
	public Player player;
	public Screen screen;
	public MinecraftServer singleplayerServer;
	public final MultiPlayerGameMode gameMode = new MultiPlayerGameMode(this);
	public final ParticleEngine particleEngine = new ParticleEngine();
	public final Gui gui = new Gui();
	private final SoundManager soundManager = new SoundManager();
	private final ClientPacketListener connection = new ClientPacketListener();

	public static Minecraft getInstance() {
		return INSTANCE;
	}

	public ClientPacketListener getConnection() {
		return connection;
	}

	public SoundManager getSoundManager() {
		return soundManager;
	}

	public MinecraftServer getSingleplayerServer() {
		return singleplayerServer;
	}

	public void setScreen(Screen screen) {
		this.screen = screen;
		// This stub opens every screen at a fixed 320 by 240 and does nothing else, while the real
		// client uses the window's scaled GUI size and first calls removed() on the screen being
		// replaced.
		if (screen != null)
			screen.init(this, 320, 240);
	}

	public void tick() {
		if (level != null)
			level.tick();
		particleEngine.tick();
		soundManager.tick();
	}
}
