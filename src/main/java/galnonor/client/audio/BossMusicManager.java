/*
 * Client-side singleton that keeps at most one boss-music track, tied to one entity by UUID.
 * tryPlayBossMusic first clears the state if the tracked boss is gone or dead. It then starts
 * music only when nothing is active. onBossRemoved stops the track and hands it to the first other
 * living InfantryEntity within 128 blocks. Every start goes through startMusic, which stops the
 * previous instance first.
 */
package galnonor.client.audio;

import galnonor.entity.InfantryEntity;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;

public class BossMusicManager {
	/**
	 * Created on the first getInstance call.
	 */
	private static BossMusicManager INSTANCE;
	private UUID currentBossId;
	private SoundEvent currentMusic;
	private SoundInstance currentInstance;

	public static BossMusicManager getInstance() {
		if (INSTANCE == null)
			INSTANCE = new BossMusicManager();
		return INSTANCE;
	}

	public void tryPlayBossMusic(Entity boss, SoundEvent music) {
		if (!boss.level().isClientSide())
			return;

		Minecraft mc = Minecraft.getInstance();
		if (this.currentBossId != null) {
			// Looking up by UUID returns null once the boss unloads, so that case also clears the
			// music.
			Entity existing = mc.level.getEntity(this.currentBossId);
			if (existing == null || !existing.isAlive())
				stopMusic();
		}

		// Start music if none is playing
		boolean noMusic = this.currentMusic == null || this.currentInstance == null
				|| !mc.getSoundManager().isActive(this.currentInstance);
		// True when the previous BossFollowingSound has stopped itself, so a new boss then takes
		// over the music.
		if (noMusic) {
			startMusic(boss, music);
			return;
		}

		// Restart the same music if it has no boss or has stopped
		if (this.currentMusic == music
				&& (this.currentBossId == null || !mc.getSoundManager().isActive(this.currentInstance)))
			startMusic(boss, music);
	}

	private void startMusic(Entity boss, SoundEvent music) {
		// A null event returns before stopMusic, so the current track keeps playing.
		if (music == null)
			return;
		// Stopping first ensures only one instance plays at a time.
		stopMusic();

		Minecraft mc = Minecraft.getInstance();
		this.currentBossId = boss.getUUID();
		this.currentMusic = music;
		this.currentInstance = new BossFollowingSound(boss, music);
		mc.getSoundManager().play(this.currentInstance);
	}

	public void onBossRemoved(Entity boss) {
		if (!boss.level().isClientSide())
			return;
		if (boss.getUUID().equals(this.currentBossId)) {
			// The event is saved here because stopMusic clears the field.
			SoundEvent music = this.currentMusic;
			stopMusic();

			// Hand the music over to another living infantry nearby
			boss.level().getEntities(null, boss.getBoundingBox().inflate(128)).stream()
					.filter(e -> e != boss && e.isAlive() && e instanceof InfantryEntity).findFirst().ifPresent(b -> {
						// State was just cleared, so the noMusic branch starts the track on this
						// entity.
						tryPlayBossMusic(b, music);
					});
		}
	}

	/**
	 * Clears all three fields together; the other methods rely on them being null or set as a
	 * group.
	 */
	public void stopMusic() {
		Minecraft mc = Minecraft.getInstance();
		if (this.currentInstance != null)
			mc.getSoundManager().stop(this.currentInstance);
		this.currentBossId = null;
		this.currentMusic = null;
		this.currentInstance = null;
	}

	public boolean isPlaying() {
		Minecraft mc = Minecraft.getInstance();
		return this.currentInstance != null && mc.getSoundManager().isActive(this.currentInstance);
	}
}
