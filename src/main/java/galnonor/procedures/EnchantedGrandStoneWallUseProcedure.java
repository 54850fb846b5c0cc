/*
 * Builds a wall up to 12 blocks tall, straight up from the block above the used position, and acts
 * only when that block is air. The build stops at the first block that is not air and that has a
 * positive destroy speed or can occlude. A non-occluding block with a destroy speed of zero or
 * less is replaced. The two bottom layers are always cobblestone. Higher layers are stone bricks,
 * or a random brick mix for the procedural item. A player without instabuild spends one item and
 * gets refunds for unbuilt layers, and a message reports the final height.
 */
package galnonor.procedures;

import galnonor.init.GalnonorModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

public class EnchantedGrandStoneWallUseProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		double i = 0;
		double wall_height = 0;
		double refunded = 0;
		double rand = 0;
		// Read before the shrink below, since an emptied stack reads as air.
		boolean procedural = itemstack.getItem() == GalnonorModItems.ENCHANTED_GRAND_STONEWALL_PROCEDURAL.get();
		// Nothing is built or spent unless the block directly above the used position is air.
		if (world.getBlockState(BlockPos.containing(x, y + 1, z)).getBlock() == Blocks.AIR) {
			// Players with instabuild keep the item.
			if (!(entity instanceof Player _plrCldCheck1 && _plrCldCheck1.getAbilities().instabuild)) {
				itemstack.shrink(1);
			}
			// wall_height ends as the built height. It stays 12 if nothing blocks the wall.
			wall_height = 12;
			i = 0;
			for (int index0 = 0; index0 < 12; index0++) {
				// Offset 0 was already checked to be air, so at least one layer is always built
				// and wall_height never ends below 1.
				if (!(world.getBlockState(BlockPos.containing(x, y + 1 + i, z)).getBlock() == Blocks.AIR) && (!(world.getBlockState(BlockPos.containing(x, y + 1 + i, z)).getDestroySpeed(world, BlockPos.containing(x, y + 1 + i, z)) <= 0) || world.getBlockState(BlockPos.containing(x, y + 1 + i, z)).canOcclude())) {
					// an obstruction ends the wall at this height
					wall_height = i;
					i = i + 1;
					break;
				} else {
					// Offsets 0 and 1 are cobblestone for both the plain and the procedural item.
					if (i <= 1) {
						world.setBlock(BlockPos.containing(x, y + 1 + i, z), Blocks.COBBLESTONE.defaultBlockState(), 3);
					} else if (procedural) {
						// Procedural layers are chosen and placed only on the server, so a
						// client-side call places nothing for them.
						if (!world.isClientSide()) {
							rand = Mth.nextInt(RandomSource.create(), 1, 55);
							// The roll is 1 to 55 inclusive: 1 to 4 gives cobblestone (4 in 55), 5
							// to 15 cracked bricks (11), 16 to 17 mossy bricks (2), and 18 to 55
							// plain stone bricks (38).
							if (rand < 5) {
								world.setBlock(BlockPos.containing(x, y + 1 + i, z), Blocks.COBBLESTONE.defaultBlockState(), 3);
							} else if (rand < 16) {
								world.setBlock(BlockPos.containing(x, y + 1 + i, z), Blocks.CRACKED_STONE_BRICKS.defaultBlockState(), 3);
							} else if (rand < 18) {
								world.setBlock(BlockPos.containing(x, y + 1 + i, z), Blocks.MOSSY_STONE_BRICKS.defaultBlockState(), 3);
							} else {
								world.setBlock(BlockPos.containing(x, y + 1 + i, z), Blocks.STONE_BRICKS.defaultBlockState(), 3);
							}
						}
					} else {
						world.setBlock(BlockPos.containing(x, y + 1 + i, z), Blocks.STONE_BRICKS.defaultBlockState(), 3);
					}
					// One place sound plays for each layer built, at that layer's height.
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y + 1 + i, z), BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("block.stone.place")), SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.playLocalSound(x, y + 1 + i, z, BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("block.stone.place")), SoundSource.NEUTRAL, 1, 1, false);
						}
					}
					i = i + 1;
				}
			}
			if (!(entity instanceof Player _plrCldCheck2 && _plrCldCheck2.getAbilities().instabuild)) {
				refunded = 0;
				// Refunds one item for each layer not built. For example, a stop at height 7 drops
				// 12 - 7 = 5 items, and a full wall drops none. Each drop matches its missing layer.
				for (int index1 = 0; index1 < (int) (12 - wall_height); index1++) {
					// wall_height + refunded is the layer this drop stands for, so layers 0 and 1
					// refund cobblestone and higher ones stone bricks. For example, a stop at
					// height 1 drops one cobblestone and then ten stone bricks. Procedural layers
					// are still refunded as plain bricks.
					if (wall_height + refunded <= 1) {
						if (world instanceof ServerLevel _level) {
							// Drops are spawned only on a server level, at a random spot in the
							// column half a block above the wall's base layer, with a 5-tick
							// pickup delay.
							ItemEntity entityToSpawn = new ItemEntity(_level, (x + Math.random()), (y + 1 + 0.5), (z + Math.random()), new ItemStack(Blocks.COBBLESTONE));
							entityToSpawn.setPickUpDelay(5);
							_level.addFreshEntity(entityToSpawn);
						}
					} else {
						if (world instanceof ServerLevel _level) {
							ItemEntity entityToSpawn = new ItemEntity(_level, (x + Math.random()), (y + 1 + 0.5), (z + Math.random()), new ItemStack(Blocks.STONE_BRICKS));
							entityToSpawn.setPickUpDelay(5);
							_level.addFreshEntity(entityToSpawn);
						}
					}
					refunded = refunded + 1;
				}
			}
			// nextInt with equal bounds returns that bound, so the message shows wall_height, the
			// height built.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(
						Component.literal("Grand Enchanted Stone Wall placed, " + Mth.nextInt(RandomSource.create(), (int) Math.round(wall_height), (int) Math.round(wall_height)) + " blocks tall."), true);
		}
	}
}
