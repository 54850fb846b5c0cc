package galnonor.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;

public class EarthshatterHitBlockProcedure {
	/**
	 * Shows the block-break effect (level event 2001) of the block at the position without breaking it.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z) {
		BlockPos pos = BlockPos.containing(x, y, z);
		world.levelEvent(2001, pos, Block.getId(world.getBlockState(pos)));
	}
}
