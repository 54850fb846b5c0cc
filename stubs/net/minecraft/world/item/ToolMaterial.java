// Stand-in for Minecraft's ToolMaterial: only its durability is used here.
package net.minecraft.world.item;

public record ToolMaterial(int durability) {
	public static final ToolMaterial WOOD = new ToolMaterial(59);
	public static final ToolMaterial IRON = new ToolMaterial(250);
}
