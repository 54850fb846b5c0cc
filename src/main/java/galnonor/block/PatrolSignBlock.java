/*
 * Block with an integer state from 0 to 3, plus its item form. Other code reads the state to pick
 * an action. New signs start at 0, which is none of the three described actions.
 */
package galnonor.block;

import galnonor.init.GalnonorModBlocks;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class PatrolSignBlock extends Block {
	/**
	 * Read by InfantryTickProcedure when an infantry reaches the sign: 1 swordsman, 2 bowman, 3 mead rest.
	 */
	public static final IntegerProperty STATE = IntegerProperty.create("state", 0, 3);

	public PatrolSignBlock(BlockBehaviour.Properties properties) {
		// noOcclusion stops the sign from hiding the faces of neighbouring blocks.
		super(properties.noOcclusion());
		this.registerDefaultState(this.stateDefinition.any().setValue(STATE, 0));
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		super.createBlockStateDefinition(builder);
		// STATE has to be added here, or the default state set in the constructor would use a
		// property the block lacks.
		builder.add(STATE);
	}

	public static class Item extends BlockItem {
		public Item(Item.Properties properties) {
			// The block is looked up when the item is constructed, so block registration must come
			// first.
			super(GalnonorModBlocks.PATROL_SIGN.get(), properties);
		}
	}
}
