// Stand-in for Minecraft's NodeEvaluator: keeps whether paths may pass doors (the stand-in has none).
package net.minecraft.world.entity.ai.navigation;

public class NodeEvaluator {
	private boolean canOpenDoors;

	public void setCanOpenDoors(boolean canOpenDoors) {
		this.canOpenDoors = canOpenDoors;
	}
}
