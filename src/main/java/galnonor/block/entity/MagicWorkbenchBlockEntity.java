/*
 * Block entity that holds the magic workbench's two item slots. A change to any slot marks the
 * entity changed so it is saved. The slots are written and read along with the entity's data,
 * dropped into the world before removal, and shared through getItems.
 */
package galnonor.block.entity;

import galnonor.init.GalnonorModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.neoforged.neoforge.items.ItemStackHandler;

public class MagicWorkbenchBlockEntity extends BlockEntity {
	private final ItemStackHandler items = new ItemStackHandler(2) {
		@Override
		protected void onContentsChanged(int slot) {
			// Without this, slot edits made through the handler would not mark the chunk dirty and
			// could be lost on unload.
			setChanged();
		}
	};

	public MagicWorkbenchBlockEntity(BlockPos pos, BlockState state) {
		super(GalnonorModBlockEntities.MAGIC_WORKBENCH.get(), pos, state);
	}

	@Override
	protected void saveAdditional(ValueOutput output) {
		super.saveAdditional(output);
		items.serialize(output);
	}

	@Override
	protected void loadAdditional(ValueInput input) {
		super.loadAdditional(input);
		items.deserialize(input);
	}

	/**
	 * The slots' items drop when the workbench is broken or replaced.
	 */
	@Override
	public void preRemoveSideEffects(BlockPos pos, BlockState state) {
		// Loops over the handler's two slots and drops each stack at the workbench position.
		for (int slot = 0; slot < items.getSlots(); slot++)
			Block.popResource(level, pos, items.getStackInSlot(slot));
	}

	/**
	 * Returns the live handler, not a copy, so edits through it, such as those made via the item
	 * capability registered in GalnonorModBlockEntities, change the stored slots.
	 */
	public ItemStackHandler getItems() {
		return items;
	}
}
