// Stand-in for Minecraft's BoneMealItem: grows grass on a grass block with air above; the stand-in has no
// water plants.
package net.minecraft.world.item;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

public class BoneMealItem extends Item {
	public BoneMealItem(Properties properties) {
		super(properties);
	}

	public static boolean growCrop(ItemStack stack, Level level, BlockPos pos) {
		if (!level.getBlockState(pos).is(Blocks.GRASS_BLOCK) || !level.getBlockState(pos.above()).is(Blocks.AIR))
			return false;
		if (!level.isClientSide()) {
			level.setBlock(pos.above(), Blocks.SHORT_GRASS.defaultBlockState(), 3);
			stack.shrink(1);
		}
		return true;
	}

	public static boolean growWaterPlant(ItemStack stack, Level level, BlockPos pos, @Nullable Direction face) {
		return false;
	}
}
