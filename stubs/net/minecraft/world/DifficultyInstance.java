// Stand-in for Minecraft's DifficultyInstance: handed to finalizeSpawn; the stand-in has no difficulty scaling.
package net.minecraft.world;

public class DifficultyInstance {
}
