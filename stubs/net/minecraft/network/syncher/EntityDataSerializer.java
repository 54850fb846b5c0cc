// Stand-in for Minecraft's EntityDataSerializer: tags the value type of a synched field.
package net.minecraft.network.syncher;

public record EntityDataSerializer<T>(Class<T> type) {
}
