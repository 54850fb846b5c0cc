package galnonor.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Plain block; its behaviour comes only from the given properties.
 */
public class MagicOreBlock extends Block {
	public MagicOreBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}
}
