// Stand-in for Minecraft's BlockEntity: data kept at a block's position, saved and loaded through the subclass's
// hooks, with side effects (such as drops) before its block is removed.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public class BlockEntity {
	private final BlockEntityType<?> type;
	protected final BlockPos worldPosition;
	private final BlockState blockState;
	protected Level level;

	public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState blockState) {
		this.type = type;
		this.worldPosition = pos;
		this.blockState = blockState;
	}

	public BlockEntityType<?> getType() {
		return type;
	}

	public BlockPos getBlockPos() {
		return worldPosition;
	}

	public BlockState getBlockState() {
		return blockState;
	}

	public Level getLevel() {
		return level;
	}

	public void setLevel(Level level) {
		this.level = level;
	}

	protected void saveAdditional(ValueOutput output) {
	}

	protected void loadAdditional(ValueInput input) {
	}

	/** Saves the block entity's data, as the game does when its chunk is saved. */
	public CompoundTag saveWithoutMetadata() {
		CompoundTag tag = new CompoundTag();
		saveAdditional(new ValueOutput(tag));
		return tag;
	}

	/** Loads saved data into a new block entity, as the game does when its chunk is loaded. */
	public void loadWithComponents(ValueInput input) {
		loadAdditional(input);
	}

	/** Called on the server before the block holding this entity is replaced or broken. */
	public void preRemoveSideEffects(BlockPos pos, BlockState state) {
	}

	/** The stand-in saves nothing to disk, so there is nothing to mark. */
	public void setChanged() {
	}
}
