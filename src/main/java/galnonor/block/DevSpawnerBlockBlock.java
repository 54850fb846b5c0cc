/*
 * Plain block with a nested item form. The item looks up the registered dev spawner block in its
 * constructor, so it can only be built once block registration has run.
 */
package galnonor.block;

import galnonor.init.GalnonorModBlocks;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Plain block; its behaviour comes only from the given properties.
 */
public class DevSpawnerBlockBlock extends Block {
	public DevSpawnerBlockBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}

	public static class Item extends BlockItem {
		public Item(Item.Properties properties) {
			super(GalnonorModBlocks.DEV_SPAWNER_BLOCK.get(), properties);
		}
	}
}
