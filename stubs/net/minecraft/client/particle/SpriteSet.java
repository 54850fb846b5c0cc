// Stand-in for Minecraft's SpriteSet: a particle's textures, which are art and not held here.
package net.minecraft.client.particle;

public interface SpriteSet {
}
