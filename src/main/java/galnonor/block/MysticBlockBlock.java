/*
 * Block that hands the world and each entity stepping on it to MysticWalkProcedure.
 */
package galnonor.block;

import galnonor.procedures.MysticWalkProcedure;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class MysticBlockBlock extends Block {
	public MysticBlockBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}

	@Override
	public void stepOn(Level world, BlockPos pos, BlockState blockstate, Entity entity) {
		// The parent step behaviour runs first, so the procedure acts after the default handling
		// for this step.
		super.stepOn(world, pos, blockstate, entity);
		MysticWalkProcedure.execute(world, entity);
	}
}
