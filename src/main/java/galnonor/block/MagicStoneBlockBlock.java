/*
 * A stone-like block that gives off light level 7 in every state while fully blocking light that
 * passes through it.
 */
package galnonor.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;

public class MagicStoneBlockBlock extends Block {
	public MagicStoneBlockBlock(BlockBehaviour.Properties properties) {
		// Hardness is 3, and it only drops when mined with the proper tool; the light lambda
		// ignores the state, so light is constant.
		super(properties.sound(SoundType.AMETHYST).strength(3f).lightLevel(s -> 7).requiresCorrectToolForDrops().instrument(NoteBlockInstrument.PLING));
	}

	@Override
	public int getLightBlock(BlockState state) {
		// 15 is the maximum, so no light passes through this block even though it shines itself.
		return 15;
	}
}
