// Stand-in for Minecraft's SpriteSet: a particle type's textures, read from its particle definition; the
// stand-in draws nothing, so a sprite is its texture's location.
package net.minecraft.client.particle;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;

public interface SpriteSet {
	ResourceLocation get(RandomSource random);
}
