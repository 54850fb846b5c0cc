// Stand-in for Minecraft's ModelPart: baked model geometry (art, empty here).
package net.minecraft.client.model.geom;

public class ModelPart {
}
