// Stand-in for Minecraft's SoundManager: the sounds playing now; tickable ones tick and end once stopped.
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;

public class SoundManager {
	public final List<SoundInstance> playing = new ArrayList<>();

	public void play(SoundInstance sound) {
		if (!playing.contains(sound))
			playing.add(sound);
	}

	public void stop(SoundInstance sound) {
		playing.remove(sound);
	}

	public boolean isActive(SoundInstance sound) {
		return playing.contains(sound);
	}

	/**
	 * No sound here ends when its audio finishes, as it does in Minecraft. Only a stop call, or a
	 * tickable sound that stops itself, removes it.
	 */
	public void tick() {
		for (SoundInstance sound : List.copyOf(playing))
			if (sound instanceof AbstractTickableSoundInstance tickable) {
				tickable.tick();
				if (tickable.isStopped())
					playing.remove(sound);
			}
	}
}
