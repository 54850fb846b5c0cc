/*
 * Runs on each tick of an earthshatter projectile. The projectile may despawn at random, then the
 * code searches straight down from it for an occluding floor block. If that floor is in the
 * galnonor:earthmagic_supported item tag, the floor position goes to EarthshatterHitBlockProcedure
 * and particles appear on top of it. On about one such tick in five, the code also plays a mud
 * sound and hurts and shoves nearby entities. entity is used as the damage's causing entity and is
 * never hit.
 */
package galnonor.procedures;

import galnonor.init.GalnonorModParticleTypes;

import java.util.Comparator;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class EarthshatterProjectileTickProcedure {
	public static void execute(LevelAccessor world, Entity entity, Entity immediatesourceentity) {
		if (entity == null || immediatesourceentity == null)
			return;
		double floor_depth = 0;
		boolean floor_block_found = false;
		// Only a roll of 1 in 1 to 100 passes, a 1% chance. Nothing returns after the discard, so
		// the rest of this tick still runs at the projectile's last position.
		if (Mth.nextInt(RandomSource.create(), 1, 100) < 2) {
			if (!immediatesourceentity.level().isClientSide())
				immediatesourceentity.discard();
		}
		floor_depth = 0;
		floor_block_found = false;
		// Checks at most 6 positions down from the floored Y (offsets 0 to 5). When the loop ends,
		// floor_depth is the offset of the first occluding block.
		while (floor_depth < 6 && !floor_block_found) {
			// A block that cannot occlude, such as air, counts as empty, and the search moves one
			// lower. For example, a projectile at Y 64.7 tests Y 64 down to Y 59.
			if (world.getBlockState(BlockPos.containing(immediatesourceentity.getX(), Math.floor(immediatesourceentity.getY()) - floor_depth, immediatesourceentity.getZ())).canOcclude()) {
				floor_block_found = true;
			} else {
				floor_depth = floor_depth + 1;
			}
		}
		// The block is turned into its item form so it can be tested against the
		// galnonor:earthmagic_supported item tag. A floor that is not tagged, or no floor
		// within 6 blocks, skips the whole effect.
		if (floor_block_found && new ItemStack(world.getBlockState(BlockPos.containing(immediatesourceentity.getX(), Math.floor(immediatesourceentity.getY()) - floor_depth, immediatesourceentity.getZ())).getBlock()).is(ItemTags.create(ResourceLocation.parse("galnonor:earthmagic_supported")))) {
			EarthshatterHitBlockProcedure.execute(world, immediatesourceentity.getX(), Math.floor(immediatesourceentity.getY()) - floor_depth, immediatesourceentity.getZ());
			if (world instanceof ServerLevel _level)
				_level.sendParticles(GalnonorModParticleTypes.EARTH_MAGIC.get(), immediatesourceentity.getX(), Math.floor(immediatesourceentity.getY()) - floor_depth + 1, immediatesourceentity.getZ(), 5, 0.65, 0, 0.65, 0);
			// Only a roll of 1 in 1 to 5 passes, so about 20% of qualifying ticks add the sound
			// and the hit.
			if (Mth.nextInt(RandomSource.create(), 1, 5) < 2) {
				if (world instanceof Level _level) {
					// The server broadcasts the sound with no excluded player. On the client it is
					// played only locally.
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(immediatesourceentity.getX(), immediatesourceentity.getY(), immediatesourceentity.getZ()),
								BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("block.mud.hit")), SoundSource.PLAYERS, 0.7f, 1);
					} else {
						_level.playLocalSound(immediatesourceentity.getX(), immediatesourceentity.getY(), immediatesourceentity.getZ(),
								BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("block.mud.hit")), SoundSource.PLAYERS, 0.7f, 1, false);
					}
				}
				{
					final Vec3 _center = new Vec3(immediatesourceentity.getX(), immediatesourceentity.getY(), immediatesourceentity.getZ());
					// Collects entities inside a cube that reaches 1.5 blocks each way from the
					// projectile, sorted nearest first. The sort only sets the order in which they
					// are hit.
					List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(1.5), e -> true).stream()
							.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
					for (Entity entityiterator : _entfound) {
						// The projectile itself and entity are skipped, so neither is hurt or
						// pushed.
						if (entityiterator != entity && entityiterator != immediatesourceentity) {
							// Deals 3 damage of the galnonor:earth_magic_damage_type, with the
							// projectile as the direct cause and entity as the causing entity.
							entityiterator.hurt((new DamageSource(world.holderOrThrow(ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.parse("galnonor:earth_magic_damage_type"))), immediatesourceentity, entity)), 3);
							// Adds a random push of up to 0.5 each way horizontally and between 0
							// and 0.5 upward.
							entityiterator.push(((Math.random() * 2 - 1) * 0.5), (Math.random() * 0.5), ((Math.random() * 2 - 1) * 0.5));
						}
					}
				}
			}
		}
	}
}
