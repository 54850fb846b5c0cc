/*
 * Builds a wall up to 5 blocks tall above the used position, and acts only when the block directly
 * above is air. It stops at the first block that is not air and that has a positive destroy speed
 * or can occlude. The plain item places stone bricks on every layer, while the procedural item
 * rolls a brick mix for each layer. A player without instabuild spends one item, gets one stone
 * brick back for each unbuilt layer, and sees a message with the height.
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

public class EnchantedStonewallUseProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		double i = 0;
		double wall_height = 0;
		double rand = 0;
		// Read before the shrink below, since an emptied stack reads as air.
		boolean procedural = itemstack.getItem() == GalnonorModItems.ENCHANTED_STONEWALL_PROCEDURAL.get();
		// The whole use does nothing, and spends nothing, unless the block directly above is air.
		if (world.getBlockState(BlockPos.containing(x, y + 1, z)).getBlock() == Blocks.AIR) {
			// Players with instabuild keep the item.
			if (!(entity instanceof Player _plrCldCheck1 && _plrCldCheck1.getAbilities().instabuild)) {
				itemstack.shrink(1);
			}
			// wall_height is the height built. It stays 5 if the wall reaches full height.
			wall_height = 5;
			i = 0;
			for (int index0 = 0; index0 < 5; index0++) {
				// Offset 0 was already checked to be air, so the first layer is always built and
				// wall_height is at least 1.
				if (!(world.getBlockState(BlockPos.containing(x, y + 1 + i, z)).getBlock() == Blocks.AIR) && (!(world.getBlockState(BlockPos.containing(x, y + 1 + i, z)).getDestroySpeed(world, BlockPos.containing(x, y + 1 + i, z)) <= 0) || world.getBlockState(BlockPos.containing(x, y + 1 + i, z)).canOcclude())) {
					// an obstruction ends the wall at this height
					wall_height = i;
					i = i + 1;
					break;
				} else {
					// There is no cobblestone base here: every layer, from the bottom one up, goes
					// through the same choice.
					if (procedural) {
						// The roll is 1 to 55: 1 to 4 gives cobblestone, 5 to 15 cracked bricks,
						// 16 to 17 mossy bricks, and 18 to 55 plain stone bricks. A roll is made
						// on both sides, but only the server places the block.
						rand = Mth.nextInt(RandomSource.create(), 1, 55);
						if (!world.isClientSide()) {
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
				// Every refund is stone bricks, whatever the layer held. For example, a stop at
				// height 2 drops 3 bricks.
				for (int index1 = 0; index1 < (int) (5 - wall_height); index1++) {
					if (world instanceof ServerLevel _level) {
						// Drops are spawned only on a server level, at a random spot in the column
						// half a block above the base layer, with a 5-tick pickup delay.
						ItemEntity entityToSpawn = new ItemEntity(_level, (x + Math.random()), (y + 1 + 0.5), (z + Math.random()), new ItemStack(Blocks.STONE_BRICKS));
						entityToSpawn.setPickUpDelay(5);
						_level.addFreshEntity(entityToSpawn);
					}
				}
			}
			// Equal bounds make nextInt return wall_height, so the message reports the real height.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("Enchanted Stone Wall placed, " + Mth.nextInt(RandomSource.create(), (int) Math.round(wall_height), (int) Math.round(wall_height)) + " blocks tall."), true);
		}
	}
}
