package galnonor.block.entity;

import galnonor.init.GalnonorModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.items.ItemStackHandler;

public class MagicWorkbenchBlockEntity extends BlockEntity {
	private final ItemStackHandler items = new ItemStackHandler(2) {
		@Override
		protected void onContentsChanged(int slot) {
			setChanged();
		}
	};

	public MagicWorkbenchBlockEntity(BlockPos pos, BlockState state) {
		super(GalnonorModBlockEntities.MAGIC_WORKBENCH.get(), pos, state);
	}

	public ItemStackHandler getItems() {
		return items;
	}
}
