/*
 * Runs one tick of behaviour for an infantry mob, driven by values in its synced entity data: sun
 * burning for species 2, walking a patrol route, combat loadout and arrow fire, and idle healing,
 * planting and drinking. Patrol waypoints come from custom data on the offhand item, under keys
 * such as pathX1, pathY1 and pathZ1. Pausing at a patrol sign sets a rest countdown and a pathing
 * state, and later ticks read both back. The combat and idle branches rewrite the main-hand item
 * on each tick, so what the mob holds follows whether it is fighting, resting at a cleric sign or
 * idle. Arrows are built by the two private helpers at the end.
 */
package galnonor.procedures;

import galnonor.entity.InfantryEntity;
import galnonor.init.GalnonorModBlocks;
import galnonor.init.GalnonorModItems;
import galnonor.init.GalnonorModParticleTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.BoneMealItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/**
 * Holds only static methods; execute is the entry point, and the two private helpers serve its
 * arrow-firing step.
 */
public class InfantryTickProcedure {
	/**
	 * Returns at once for a null entity. The x, y, z arguments are used as the origin of the
	 * patrol sounds and as the block rows for planting, while every other position is read from
	 * the entity itself.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Working copies: pathPoint is the waypoint index from DATA_CurrentPathPoint, point* hold
		// its coordinates, signOffset is the height of a found sign above the point (-1 for none),
		// and signState is that sign's state property.
		double pathPoint = 0;
		double pointX = 0;
		double pointY = 0;
		double pointZ = 0;
		double signOffset = 0;
		double signState = 0;
		// Species 2 burns for 10 seconds when its block has sky access and the level is bright
		// outside; a non-infantry entity reads species 0 and skips this.
		if (((entity instanceof InfantryEntity _datEntI ? _datEntI.getEntityData().get(InfantryEntity.DATA_Species) : 0)) == 2) {
			if (world.canSeeSkyFromBelowWater(BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()))) {
				if (world instanceof Level _lvl2 && _lvl2.isBrightOutside()) {
					entity.igniteForSeconds(10);
				}
			}
		}
		// The empty first branch makes a leash or aggression override the route. Otherwise a route
		// needs pathing enabled, the debug item in the offhand and at least one waypoint.
		if ((entity instanceof Mob _entGetArm0 && _entGetArm0.isLeashed()) || (entity instanceof Mob _entGetArm1 && _entGetArm1.isAggressive())) {
		} else if (entity instanceof InfantryEntity _datEntBool3 && _datEntBool3.getEntityData().get(InfantryEntity.DATA_Pathing) && (((entity instanceof LivingEntity _entGetArm ? _entGetArm.getOffhandItem() : ItemStack.EMPTY).getItem() == GalnonorModItems.DEBUG.get())) && ((entity instanceof InfantryEntity _datEntI ? _datEntI.getEntityData().get(InfantryEntity.DATA_MaxPathPoints) : 0)) >= 1) {
			// Mth.nextInt with equal bounds returns that bound, so each key is the prefix plus the
			// index: pathPoint 3 reads pathX3, pathY3 and pathZ3. A missing key gives 0.
			pathPoint = (entity instanceof InfantryEntity _datEntI ? _datEntI.getEntityData().get(InfantryEntity.DATA_CurrentPathPoint) : 0);
			pointX = ((((entity instanceof LivingEntity _entGetArm ? _entGetArm.getOffhandItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()).getDoubleOr("pathX" + (Mth.nextInt(RandomSource.create(), (int) (pathPoint), (int) (pathPoint))), 0));
			pointY = ((((entity instanceof LivingEntity _entGetArm ? _entGetArm.getOffhandItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()).getDoubleOr("pathY" + (Mth.nextInt(RandomSource.create(), (int) (pathPoint), (int) (pathPoint))), 0));
			pointZ = ((((entity instanceof LivingEntity _entGetArm ? _entGetArm.getOffhandItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()).getDoubleOr("pathZ" + (Mth.nextInt(RandomSource.create(), (int) (pathPoint), (int) (pathPoint))), 0));
			// Arrival uses Manhattan distance: offsets of 1, 0.5 and 1 (total 2.5) count as
			// arrived, while 1, 1 and 1 (total 3) do not.
			if ((Math.abs(pointX - entity.getX())) + (Math.abs(pointY - entity.getY())) + (Math.abs(pointZ - entity.getZ())) < 2.75) {
				// Look for a patrol sign at the path point or up to four blocks above it
				signOffset = (-1);
				// The lowest match wins, so a sign at +1 hides another at +3.
				if ((world.getBlockState(BlockPos.containing(pointX, pointY, pointZ))).getBlock() == GalnonorModBlocks.PATROL_SIGN.get()) {
					signOffset = (0);
				} else if ((world.getBlockState(BlockPos.containing(pointX, (pointY + 1), pointZ))).getBlock() == GalnonorModBlocks.PATROL_SIGN.get()) {
					signOffset = (1);
				} else if ((world.getBlockState(BlockPos.containing(pointX, (pointY + 2), pointZ))).getBlock() == GalnonorModBlocks.PATROL_SIGN.get()) {
					signOffset = (2);
				} else if ((world.getBlockState(BlockPos.containing(pointX, (pointY + 3), pointZ))).getBlock() == GalnonorModBlocks.PATROL_SIGN.get()) {
					signOffset = (3);
				} else if ((world.getBlockState(BlockPos.containing(pointX, (pointY + 4), pointZ))).getBlock() == GalnonorModBlocks.PATROL_SIGN.get()) {
					signOffset = (4);
				}
				// Sign handling runs only while the mob is not resting (PathingState 0 or -1).
				// State -1, which is set when a rest ends, and a point without a sign both fall to
				// the else branch and advance the route.
				if (((entity instanceof InfantryEntity _datEntI ? _datEntI.getEntityData().get(InfantryEntity.DATA_PathingState) : 0)) < 1) {
					if (signOffset >= 0 && ((entity instanceof InfantryEntity _datEntI ? _datEntI.getEntityData().get(InfantryEntity.DATA_PathingState) : 0)) != -1) {
						// Reads the integer property named state from the block holding the sign;
						// a block without that property gives -1.
						signState = (world.getBlockState(BlockPos.containing(pointX, (pointY + signOffset), pointZ))).getBlock().getStateDefinition().getProperty("state") instanceof IntegerProperty _getip5 ? (int) world.getBlockState(BlockPos.containing(pointX, (pointY + signOffset), pointZ)).getValue(_getip5) : -1;
						if (signState > 0) {
							// State 1 makes the mob a swordsman and state 2 a bowman, and both
							// start a normal rest (PathingState 1). State 3 starts a rest with
							// PathingState 2, which the idle branch shows as holding mead. Any
							// other value leaves PathingState at 0.
							if (signState == 1) {
								if (entity instanceof InfantryEntity) {
									((InfantryEntity) entity).getEntityData().set(InfantryEntity.DATA_Bowman, false);
								}
								if (world instanceof Level _level) {
									if (!_level.isClientSide()) {
										// Sounds play at the x, y, z passed in, not at the
										// entity's current position. On the server a null player
										// excludes no listener, and the client branch plays the
										// sound locally.
										_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("entity.villager.work_armorer")), SoundSource.NEUTRAL, 0.75f, 1);
									} else {
										_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("entity.villager.work_armorer")), SoundSource.NEUTRAL, 0.75f, 1, false);
									}
								}
								if (entity instanceof InfantryEntity) {
									((InfantryEntity) entity).getEntityData().set(InfantryEntity.DATA_PathingState, 1);
								}
							} else if (signState == 2) {
								if (entity instanceof InfantryEntity) {
									((InfantryEntity) entity).getEntityData().set(InfantryEntity.DATA_Bowman, true);
								}
								if (world instanceof Level _level) {
									if (!_level.isClientSide()) {
										_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("entity.villager.work_fletcher")), SoundSource.NEUTRAL, 0.75f, 1);
									} else {
										_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("entity.villager.work_fletcher")), SoundSource.NEUTRAL, 0.75f, 1, false);
									}
								}
								if (entity instanceof InfantryEntity) {
									((InfantryEntity) entity).getEntityData().set(InfantryEntity.DATA_PathingState, 1);
								}
							} else if (signState == 3) {
								if (world instanceof Level _level) {
									if (!_level.isClientSide()) {
										_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("entity.villager.work_cleric")), SoundSource.NEUTRAL, 0.75f, 1);
									} else {
										_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("entity.villager.work_cleric")), SoundSource.NEUTRAL, 0.75f, 1, false);
									}
								}
								if (entity instanceof InfantryEntity) {
									((InfantryEntity) entity).getEntityData().set(InfantryEntity.DATA_PathingState, 2);
								}
							}
						}
						// The rest countdown is loaded from DATA_RestTime whenever a sign is read,
						// even for a state that starts no rest. In that case PathingState stays 0
						// and the sign is read again on the next tick.
						if (entity instanceof InfantryEntity) {
							((InfantryEntity) entity).getEntityData().set(InfantryEntity.DATA_RestTicker, (entity instanceof InfantryEntity _datEntI ? _datEntI.getEntityData().get(InfantryEntity.DATA_RestTime) : 0));
						}
					} else {
						// Moves to the next waypoint and clears any -1 flag. Indexes run from 1 to
						// DATA_MaxPathPoints: with a maximum of 3, leaving point 3 first writes 4,
						// then the wrap check resets it to 1.
						if (entity instanceof InfantryEntity) {
							((InfantryEntity) entity).getEntityData().set(InfantryEntity.DATA_PathingState, 0);
						}
						if (entity instanceof InfantryEntity) {
							((InfantryEntity) entity).getEntityData().set(InfantryEntity.DATA_CurrentPathPoint, (int) (pathPoint + 1));
						}
						if (pathPoint >= (entity instanceof InfantryEntity _datEntI ? _datEntI.getEntityData().get(InfantryEntity.DATA_MaxPathPoints) : 0)) {
							if (entity instanceof InfantryEntity) {
								((InfantryEntity) entity).getEntityData().set(InfantryEntity.DATA_CurrentPathPoint, 1);
							}
						}
						// pathPoint is read again so that the coordinate reload below targets the
						// new waypoint on this same tick.
						pathPoint = (entity instanceof InfantryEntity _datEntI ? _datEntI.getEntityData().get(InfantryEntity.DATA_CurrentPathPoint) : 0);
					}
				}
			}
			// While resting, the countdown drops by one per tick, starting on the tick the sign
			// was read. With RestTime 40 the state turns to -1 after 40 ticks, and the next
			// arrival check then advances the route.
			if (((entity instanceof InfantryEntity _datEntI ? _datEntI.getEntityData().get(InfantryEntity.DATA_PathingState) : 0)) >= 1) {
				if (entity instanceof InfantryEntity) {
					((InfantryEntity) entity).getEntityData().set(InfantryEntity.DATA_RestTicker, ((entity instanceof InfantryEntity _datEntI ? _datEntI.getEntityData().get(InfantryEntity.DATA_RestTicker) : 0)) - 1);
				}
				if (((entity instanceof InfantryEntity _datEntI ? _datEntI.getEntityData().get(InfantryEntity.DATA_RestTicker) : 0)) < 1) {
					if (entity instanceof InfantryEntity) {
						((InfantryEntity) entity).getEntityData().set(InfantryEntity.DATA_PathingState, -1);
					}
				}
			} else {
				// Reloaded because pathPoint may have changed above. While resting, the earlier values
				// from the current point are kept instead.
				pointX = ((((entity instanceof LivingEntity _entGetArm ? _entGetArm.getOffhandItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()).getDoubleOr("pathX" + (Mth.nextInt(RandomSource.create(), (int) (pathPoint), (int) (pathPoint))), 0));
				pointY = ((((entity instanceof LivingEntity _entGetArm ? _entGetArm.getOffhandItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()).getDoubleOr("pathY" + (Mth.nextInt(RandomSource.create(), (int) (pathPoint), (int) (pathPoint))), 0));
				pointZ = ((((entity instanceof LivingEntity _entGetArm ? _entGetArm.getOffhandItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()).getDoubleOr("pathZ" + (Mth.nextInt(RandomSource.create(), (int) (pathPoint), (int) (pathPoint))), 0));
			}
			// The target is issued again on every tick, including during a rest, which keeps a
			// resting mob at its waypoint.
			if (entity instanceof Mob _entity)
				_entity.getNavigation().moveTo(pointX, pointY, pointZ, 0.75);
		}
		// The combat branch runs whenever the mob is aggressive, whatever its patrol state.
		if (entity instanceof Mob _mobEnt && _mobEnt.isAggressive()) {
			// Bowmen are handed a new bow on each tick. They fire when DATA_ArrowTicker falls to 0
			// or below and then reload it from DATA_ArrowRate, so a rate of 20 gives one arrow
			// every 20 ticks and a rate of 0 or less fires on every tick.
			if (entity instanceof InfantryEntity _datEntBool && _datEntBool.getEntityData().get(InfantryEntity.DATA_Bowman)) {
				if (entity instanceof LivingEntity _entity) {
					ItemStack _setstack = new ItemStack(Items.BOW).copy();
					_setstack.setCount(1);
					_entity.setItemInHand(InteractionHand.MAIN_HAND, _setstack);
					if (_entity instanceof Player _player)
						_player.getInventory().setChanged();
				}
				if (entity instanceof InfantryEntity) {
					((InfantryEntity) entity).getEntityData().set(InfantryEntity.DATA_ArrowTicker, ((entity instanceof InfantryEntity _datEntI ? _datEntI.getEntityData().get(InfantryEntity.DATA_ArrowTicker) : 0)) - 1);
				}
				if (((entity instanceof InfantryEntity _datEntI ? _datEntI.getEntityData().get(InfantryEntity.DATA_ArrowTicker) : 0)) <= 0) {
					if (entity instanceof InfantryEntity) {
						((InfantryEntity) entity).getEntityData().set(InfantryEntity.DATA_ArrowTicker, (entity instanceof InfantryEntity _datEntI ? _datEntI.getEntityData().get(InfantryEntity.DATA_ArrowRate) : 0));
					}
					// Knighted bowmen shoot faster (3.5 against 2.5) and far more tightly (spread
					// 0.025 against 0.4), and their arrows carry Piercing I.
					if (entity instanceof InfantryEntity _datEntBool2 && _datEntBool2.getEntityData().get(InfantryEntity.DATA_Knighted)) {
						{
							Entity shooter = entity;
							Level projectileLevel = shooter.level();
							if (!projectileLevel.isClientSide()) {
								// Arrows are created only on the server, with 4 base damage, crit
								// particles and creative-only pickup. They start just below eye
								// height and fly along the look vector, so aim depends on the mob
								// facing its target.
								Projectile _entityToSpawn = initArrowProjectile(new Arrow(projectileLevel, 0, 0, 0, new Arrow(EntityType.ARROW, projectileLevel).getPickupItemStackOrigin(), createArrowWeaponItemStack(projectileLevel, 0, (byte) 1)), entity, 4, false, false, true, AbstractArrow.Pickup.CREATIVE_ONLY);
								_entityToSpawn.setPos(shooter.getX(), shooter.getEyeY() - 0.1, shooter.getZ());
								_entityToSpawn.shoot(shooter.getLookAngle().x, shooter.getLookAngle().y, shooter.getLookAngle().z, 3.5f, 0.025f);
								projectileLevel.addFreshEntity(_entityToSpawn);
							}
						}
					} else {
						{
							Entity shooter = entity;
							Level projectileLevel = shooter.level();
							if (!projectileLevel.isClientSide()) {
								Projectile _entityToSpawn = initArrowProjectile(new Arrow(projectileLevel, 0, 0, 0, new Arrow(EntityType.ARROW, projectileLevel).getPickupItemStackOrigin(), createArrowWeaponItemStack(projectileLevel, 0, (byte) 0)), entity, 4, false, false, true, AbstractArrow.Pickup.CREATIVE_ONLY);
								_entityToSpawn.setPos(shooter.getX(), shooter.getEyeY() - 0.1, shooter.getZ());
								_entityToSpawn.shoot(shooter.getLookAngle().x, shooter.getLookAngle().y, shooter.getLookAngle().z, 2.5f, 0.4f);
								projectileLevel.addFreshEntity(_entityToSpawn);
							}
						}
					}
				}
			} else if (((entity instanceof InfantryEntity _datEntI ? _datEntI.getEntityData().get(InfantryEntity.DATA_Species) : 0)) == 6) {
				// Species 6 fights with a wooden sword. Species 2 and 5 match none of these
				// branches and keep whatever they already hold, and every other species gets an
				// iron sword.
				if (entity instanceof LivingEntity _entity) {
					ItemStack _setstack = new ItemStack(Items.WOODEN_SWORD).copy();
					_setstack.setCount(1);
					_entity.setItemInHand(InteractionHand.MAIN_HAND, _setstack);
					if (_entity instanceof Player _player)
						_player.getInventory().setChanged();
				}
			} else if (((entity instanceof InfantryEntity _datEntI ? _datEntI.getEntityData().get(InfantryEntity.DATA_Species) : 0)) != 2 && ((entity instanceof InfantryEntity _datEntI ? _datEntI.getEntityData().get(InfantryEntity.DATA_Species) : 0)) != 5) {
				if (entity instanceof LivingEntity _entity) {
					ItemStack _setstack = new ItemStack(Items.IRON_SWORD).copy();
					_setstack.setCount(1);
					_entity.setItemInHand(InteractionHand.MAIN_HAND, _setstack);
					if (_entity instanceof Player _player)
						_player.getInventory().setChanged();
				}
			}
			// An aggressive species 2 mob spreads two blood magic particles around its body on
			// each tick, on the server only.
			if (((entity instanceof InfantryEntity _datEntI ? _datEntI.getEntityData().get(InfantryEntity.DATA_Species) : 0)) == 2) {
				if (world instanceof ServerLevel _level)
					_level.sendParticles(GalnonorModParticleTypes.BLOOD_MAGIC.get(), entity.getX(), (entity.getY() + 1), entity.getZ(), 2, 0.5, 1, 0.5, 0);
			}
		} else {
			// This is the idle branch. nextInt(1, 1000) < 5 matches 1 to 4, a 4 in 1000 chance per
			// tick, and that roll gates both the one-point heal and the species 6 growth actions.
			if (Mth.nextInt(RandomSource.create(), 1, 1000) < 5) {
				// A non-living entity reads -1 for both health values, which never passes the
				// less-than test.
				if ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) < (entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1) && entity.isAlive()) {
					if (entity instanceof LivingEntity _entity)
						_entity.setHealth((float) ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) + 1));
					if (world instanceof ServerLevel _level)
						_level.sendParticles(ParticleTypes.HEART, entity.getX(), (entity.getY() + 1.2), entity.getZ(), 1, 1, 1, 1, 1);
				}
				if (((entity instanceof InfantryEntity _datEntI ? _datEntI.getEntityData().get(InfantryEntity.DATA_Species) : 0)) == 6) {
					// Within that roll, species 6 plants on a 1 in 30 chance (only 1 is below 2)
					// and otherwise tries to bone-meal the block below it.
					if (Mth.nextInt(RandomSource.create(), 1, 30) < 2) {
						// Planting needs dirt or grass below, an air or replaceable block at the
						// feet and sky access there. The block rows use the y argument, while the
						// columns use the entity's own x and z.
						if ((((world.getBlockState(BlockPos.containing(entity.getX(), (y - 1), entity.getZ()))).getBlock() == Blocks.DIRT) || ((world.getBlockState(BlockPos.containing(entity.getX(), (y - 1), entity.getZ()))).getBlock() == Blocks.GRASS_BLOCK)) && ((((world.getBlockState(BlockPos.containing(entity.getX(), y, entity.getZ()))).getBlock() == Blocks.AIR) || ((world.getBlockState(BlockPos.containing(entity.getX(), y, entity.getZ()))).is(BlockTags.create(ResourceLocation.parse("minecraft:replaceable")))))) && world.canSeeSkyFromBelowWater(BlockPos.containing(entity.getX(), y, entity.getZ()))) {
							// A random item from the galnonor:ent_saplings tag is placed as its
							// block's default state; an empty tag or a non-block item places air.
							// Flag 3 updates neighbours and notifies clients.
							world.setBlock(BlockPos.containing(entity.getX(), y, entity.getZ()), (((BuiltInRegistries.ITEM.getRandomElementOf(ItemTags.create(ResourceLocation.parse("galnonor:ent_saplings")), RandomSource.create())).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value() instanceof BlockItem _bi ? _bi.getBlock().defaultBlockState() : Blocks.AIR.defaultBlockState()), 3);
						}
					} else {
						if (world instanceof Level _level) {
							BlockPos _bp = BlockPos.containing(entity.getX(), (y - 1), entity.getZ());
							// Crop growth is tried first, and water-plant growth only if that
							// fails. The level event fires, on the server only, after one of them
							// succeeds.
							if (BoneMealItem.growCrop(new ItemStack(Items.BONE_MEAL), _level, _bp) || BoneMealItem.growWaterPlant(new ItemStack(Items.BONE_MEAL), _level, _bp, null)) {
								if (!_level.isClientSide())
									_level.levelEvent(2005, _bp, 0);
							}
						}
					}
				}
			}
			// A mob resting at a cleric sign (PathingState 2) holds mead and now and then drinks,
			// with a pitch of 0.95 to 1.05 at the same 4 in 1000 rate. Any other idle state
			// empties the main hand on every tick, which also removes a bow or sword left from
			// combat.
			if (((entity instanceof InfantryEntity _datEntI ? _datEntI.getEntityData().get(InfantryEntity.DATA_PathingState) : 0)) == 2) {
				if (entity instanceof LivingEntity _entity) {
					ItemStack _setstack = new ItemStack(GalnonorModItems.MEAD.get()).copy();
					_setstack.setCount(1);
					_entity.setItemInHand(InteractionHand.MAIN_HAND, _setstack);
					if (_entity instanceof Player _player)
						_player.getInventory().setChanged();
				}
				if (Mth.nextInt(RandomSource.create(), 1, 1000) < 5) {
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()), BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("entity.generic.drink")), SoundSource.NEUTRAL, 0.3f, (float) (0.95 + Math.random() * 0.1));
						} else {
							_level.playLocalSound(entity.getX(), entity.getY(), entity.getZ(), BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("entity.generic.drink")), SoundSource.NEUTRAL, 0.3f, (float) (0.95 + Math.random() * 0.1), false);
						}
					}
				}
			} else {
				if (entity instanceof LivingEntity _entity) {
					ItemStack _setstack = ItemStack.EMPTY.copy();
					_setstack.setCount(1);
					_entity.setItemInHand(InteractionHand.MAIN_HAND, _setstack);
					if (_entity instanceof Player _player)
						_player.getInventory().setChanged();
				}
			}
		}
	}

	/**
	 * Sets up the new arrow in place and returns the same object: owner and base damage, plus
	 * silence, 100 seconds of fire and crit particles when asked. The only caller passes damage 4,
	 * with crit on and fire and silence off.
	 */
	private static AbstractArrow initArrowProjectile(AbstractArrow entityToSpawn, Entity shooter, float damage, boolean silent, boolean igniteFire, boolean hasParticles, AbstractArrow.Pickup pickupStatus) {
		entityToSpawn.setOwner(shooter);
		entityToSpawn.setBaseDamage(damage);
		if (silent)
			entityToSpawn.setSilent(true);
		if (igniteFire)
			entityToSpawn.igniteForSeconds(100);
		if (hasParticles)
			entityToSpawn.setCritArrow(true);
		entityToSpawn.pickup = pickupStatus;
		return entityToSpawn;
	}

	// Weapon stack the arrow is fired from; its enchantments give knockback and piercing
	private static ItemStack createArrowWeaponItemStack(Level level, int knockback, byte piercing) {
		// The weapon is a plain arrow stack. Enchantments are added only for positive levels, so
		// the caller's knockback of 0 adds nothing and a piercing of 1 adds Piercing I. The lookup
		// uses the level's registries and throws if an entry is absent.
		ItemStack weapon = new ItemStack(Items.ARROW);
		if (knockback > 0)
			weapon.enchant(level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.KNOCKBACK), knockback);
		if (piercing > 0)
			weapon.enchant(level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.PIERCING), piercing);
		return weapon;
	}
}
