// Stand-in for Minecraft's EntityRenderState: what a renderer took from an entity to draw it.
package net.minecraft.client.renderer.entity.state;

public class EntityRenderState {
}
