// Stand-in for Minecraft's AbstractTickableSoundInstance: a sound ticked while it plays, until it stops itself.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

public abstract class AbstractTickableSoundInstance implements SoundInstance {
	protected final SoundEvent sound;
	protected final SoundSource source;
	protected final RandomSource random;
	protected float volume = 1;
	protected double x, y, z;
	protected boolean looping;
	protected int delay;
	private boolean stopped;

	protected AbstractTickableSoundInstance(SoundEvent sound, SoundSource source, RandomSource random) {
		this.sound = sound;
		this.source = source;
		this.random = random;
	}

	@Override
	public ResourceLocation getLocation() {
		return sound.location();
	}

	public boolean isStopped() {
		return stopped;
	}

	/**
	 * In this stub stop only sets the flag; Minecraft's stop also clears looping.
	 */
	protected final void stop() {
		stopped = true;
	}

	public abstract void tick();
}
