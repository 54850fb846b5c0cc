// Stand-in for Minecraft's SoundSource: the volume categories sounds are played in.
package net.minecraft.sounds;

public enum SoundSource {
	NEUTRAL, PLAYERS, AMBIENT
}
