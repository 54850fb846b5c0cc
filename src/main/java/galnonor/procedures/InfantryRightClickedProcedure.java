/*
 * Reacts when sourceentity uses itemstack on an infantry entity, choosing one branch by the item.
 * A commander item copies its stored path coordinates onto a debug item in the entity's offhand
 * and starts pathing. A family register item renames the entity, a diamond knights it, and several
 * other items change its species. Species is an int in synced entity data; the messages label 0
 * Human, 1 Elf, 2 Vampire, 3 Dwarf, 4 Demon, 5 Wolfman or Werewolf, and 6 Ent. Most branches check
 * the species or a flag, use up or damage the item, play a sound and particles, write the new
 * data, call refreshSkin, then message the user and broadcast. Only the first matching item branch
 * runs, and only on the server.
 */
package galnonor.procedures;

import galnonor.entity.InfantryEntity;
import galnonor.init.GalnonorModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

/**
 * Holds no fields, so all state lives in the entity's synced data and in the item stacks it is
 * given.
 */
public class InfantryRightClickedProcedure {
	/**
	 * x, y and z set where sounds and particles appear, entity is the target and sourceentity the
	 * user; itemstack is changed in place by shrink, hurtAndBreak and reads of its custom data.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, Entity sourceentity, ItemStack itemstack) {
		// Both entities are needed, because every branch reads the target and most messages go to
		// the source.
		if (entity == null || sourceentity == null)
			return;
		// Point counter for the commander loop; it is raised before each use, so path keys start
		// at 1, not 0.
		double i = 0;
		// Every change below runs only on the logical server, which then syncs the entity data and
		// items to clients.
		if (!world.isClientSide()) {
			// Commander branch: the stack's custom data holds numberOfPos and one x, y and z entry
			// per point.
			if (itemstack.getItem() == GalnonorModItems.INFANTRY_COMMANDER.get()) {
				// The infantry keeps its path points on a debug item in its offhand
				if (!((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == GalnonorModItems.DEBUG.get())) {
					// A new debug item takes the offhand and replaces whatever was held there; an
					// offhand that already holds a debug item keeps its old path keys.
					if (entity instanceof LivingEntity _entity) {
						ItemStack _setstack = new ItemStack(GalnonorModItems.DEBUG.get()).copy();
						_setstack.setCount(1);
						_entity.setItemInHand(InteractionHand.OFF_HAND, _setstack);
						// Only a player's inventory needs setChanged; other living entities skip
						// it.
						if (_entity instanceof Player _player)
							_player.getInventory().setChanged();
					}
				}
				// Reset so the first loop pass writes index 1.
				i = 0;
				// The bound is read again on each pass and is a double cast to int, so 3.0 gives
				// three passes and 2.9 gives two. A missing key gives 0, so no points are copied.
				for (int index0 = 0; index0 < (int) (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDoubleOr("numberOfPos", 0)); index0++) {
					// After this line i runs 1, 2, …, n over the passes; when index0 is 0, i is 1.
					i = i + 1;
					{
						// Mth.nextInt with equal bounds returns that bound, so the suffix is just
						// round(i); on the second pass the key is "pathX2".
						final String _tagName = "pathX" + Mth.nextInt(RandomSource.create(), (int) Math.round(i), (int) Math.round(i));
						// Reads the matching source key, such as "x2", from the commander's data;
						// a missing point reads as 0.
						final double _tagValue = (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDoubleOr("x" + Mth.nextInt(RandomSource.create(), (int) Math.round(i), (int) Math.round(i)), 0));
						// The offhand stack is fetched again here, so the write goes to the debug
						// item set above. Keys left from a longer earlier path are not removed.
						CustomData.update(DataComponents.CUSTOM_DATA, entity instanceof LivingEntity _live ? _live.getOffhandItem() : ItemStack.EMPTY, (CompoundTag _tag) -> _tag.putDouble(_tagName, _tagValue));
					}
					{
						// The Y and Z blocks repeat the X step, so after pass i the debug item
						// holds pathXi, pathYi and pathZi copied from xi, yi and zi.
						final String _tagName = "pathY" + Mth.nextInt(RandomSource.create(), (int) Math.round(i), (int) Math.round(i));
						final double _tagValue = (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDoubleOr("y" + Mth.nextInt(RandomSource.create(), (int) Math.round(i), (int) Math.round(i)), 0));
						CustomData.update(DataComponents.CUSTOM_DATA, entity instanceof LivingEntity _live ? _live.getOffhandItem() : ItemStack.EMPTY, (CompoundTag _tag) -> _tag.putDouble(_tagName, _tagValue));
					}
					{
						final String _tagName = "pathZ" + Mth.nextInt(RandomSource.create(), (int) Math.round(i), (int) Math.round(i));
						final double _tagValue = (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDoubleOr("z" + Mth.nextInt(RandomSource.create(), (int) Math.round(i), (int) Math.round(i)), 0));
						CustomData.update(DataComponents.CUSTOM_DATA, entity instanceof LivingEntity _live ? _live.getOffhandItem() : ItemStack.EMPTY, (CompoundTag _tag) -> _tag.putDouble(_tagName, _tagValue));
					}
				}
				// Turns pathing on even when no points were copied.
				if (entity instanceof InfantryEntity _datEntSetB)
					_datEntSetB.getEntityData().set(InfantryEntity.DATA_Pathing, true);
				// Starts at 1 to match the 1-based keys, so pathX1 is the first target.
				if (entity instanceof InfantryEntity _datEntSetI)
					_datEntSetI.getEntityData().set(InfantryEntity.DATA_CurrentPathPoint, 1);
				// Uses the same truncated count as the loop, so with 3 points the keys pathX1 to
				// pathX3 exist; with 0 the maximum is 0.
				if (entity instanceof InfantryEntity _datEntSetI)
					_datEntSetI.getEntityData().set(InfantryEntity.DATA_MaxPathPoints, (int) (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDoubleOr("numberOfPos", 0)));
				// Each new path starts again from state 0.
				if (entity instanceof InfantryEntity _datEntSetI)
					_datEntSetI.getEntityData().set(InfantryEntity.DATA_PathingState, 0);
				// Shows on the action bar, since the last argument is true. The count goes through
				// Mth.nextInt with equal bounds and gives the rounded numberOfPos, so with 3 it
				// reads "Set path for Guard, 3 points."
				if (sourceentity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("Set path for " + entity.getDisplayName().getString() + ", "
							+ (Mth.nextInt(RandomSource.create(), (int) Math.round(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDoubleOr("numberOfPos", 0)),
									(int) Math.round(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDoubleOr("numberOfPos", 0))))
							+ " points."),
							true);
				// A null player in playSound leaves out no one, so every nearby player hears both
				// sounds.
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z),
								BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("entity.villager.yes")), SoundSource.NEUTRAL, 0.9f, 0.6f);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("entity.villager.yes")), SoundSource.NEUTRAL, 0.9f, 0.6f, false);
					}
				}
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z),
								BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("item.armor.equip_leather")), SoundSource.PLAYERS, 0.75f, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("item.armor.equip_leather")), SoundSource.PLAYERS, 0.75f, 1, false);
					}
				}
				// Durability cost equals the point count: three points cost 3 damage, zero points
				// cost nothing. Players with instabuild (creative) skip it.
				if (!((sourceentity instanceof Player _plr ? _plr.getAbilities().instabuild : false)) && (world instanceof ServerLevel _level))
					itemstack.hurtAndBreak((int) (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDoubleOr("numberOfPos", 0)), _level, null, _stkprov -> {
					});
			} else if (itemstack.getItem() == GalnonorModItems.INFANTRY_FAMILY_REGISTER.get()) {
				// The family register works on any species and has no check before it is used.
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z),
								BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("entity.zombie_villager.cure")), SoundSource.NEUTRAL, 0.35f, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("entity.zombie_villager.cure")), SoundSource.NEUTRAL, 0.35f, 1, false);
					}
				}
				// One item is used up on each use.
				itemstack.shrink(1);
				// Eight large smoke particles, spread up to one block on each axis, with speed
				// 0.01.
				if (world instanceof ServerLevel _level)
					_level.sendParticles(ParticleTypes.LARGE_SMOKE, x, y, z, 8, 1, 1, 1, 0.01);
				// Naming is passed to ProceduralNamerProcedure after the sound, the item use and
				// the particles.
				ProceduralNamerProcedure.execute(entity);
			} else if (itemstack.getItem() == Items.DIAMOND) {
				// Ents (species 6) can't be knighted; the diamond is kept.
				if ((entity instanceof InfantryEntity _datEntI ? _datEntI.getEntityData().get(InfantryEntity.DATA_Species) : 0) != 6) {
					// The Knighted flag makes this happen once, so a second diamond on the same
					// entity does nothing and is not used up.
					if (!((entity instanceof InfantryEntity _datEntB ? _datEntB.getEntityData().get(InfantryEntity.DATA_Knighted) : false))) {
						// The flag is set before anything else, then the item is used up and the
						// effects play.
						if (entity instanceof InfantryEntity _datEntSetB)
							_datEntSetB.getEntityData().set(InfantryEntity.DATA_Knighted, true);
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z),
										BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("entity.zombie_villager.cure")), SoundSource.NEUTRAL, 0.35f, 1);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("entity.zombie_villager.cure")), SoundSource.NEUTRAL, 0.35f, 1, false);
							}
						}
						itemstack.shrink(1);
						// Sixteen glow particles mark the knighting, unlike the smoke used for
						// species changes.
						if (world instanceof ServerLevel _level)
							_level.sendParticles(ParticleTypes.GLOW, x, y, z, 16, 1, 1, 1, 0.01);
						((InfantryEntity) entity).refreshSkin();
						// The title and effects depend on species. The new name is built from the
						// current display name, so a name such as Guard becomes "Lord Guard", and
						// an existing custom name gets the prefix too.
						if ((entity instanceof InfantryEntity _datEntI ? _datEntI.getEntityData().get(InfantryEntity.DATA_Species) : 0) == 2) {
							// The name is set before the messages, so they already show the new
							// title.
							entity.setCustomName(Component.literal(("Lord " + entity.getDisplayName().getString())));
							if (sourceentity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("Strengthened " + entity.getDisplayName().getString() + " to a Vampire Lord."), true);
							if (world instanceof ServerLevel _level)
								_level.getServer().getPlayerList().broadcastSystemMessage(Component.literal("Strengthened " + entity.getDisplayName().getString() + " to a Vampire Lord.").withColor(16711680),
										false);
							// Amplifier 3 is Resistance IV. 9999999 ticks at 20 per second is
							// about 139 hours. Ambient true and visible false hide the effect
							// particles.
							if ((entity instanceof LivingEntity _entity && !_entity.level().isClientSide()))
								_entity.addEffect(new MobEffectInstance(MobEffects.RESISTANCE, 9999999, 3, true, false));
							if ((entity instanceof LivingEntity _entity && !_entity.level().isClientSide()))
								_entity.addEffect(new MobEffectInstance(MobEffects.STRENGTH, 9999999, 2, true, false));
						} else if ((entity instanceof InfantryEntity _datEntI ? _datEntI.getEntityData().get(InfantryEntity.DATA_Species) : 0) == 1) {
							// Elves become "Noble" and get Resistance III, Strength II, Speed II
							// and Jump Boost II.
							entity.setCustomName(Component.literal(("Noble " + entity.getDisplayName().getString())));
							if (sourceentity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal(entity.getDisplayName().getString() + " accended to high."), true);
							if (world instanceof ServerLevel _level)
								_level.getServer().getPlayerList().broadcastSystemMessage(Component.literal(entity.getDisplayName().getString() + "  accended to high.").withColor(52224), false);
							if ((entity instanceof LivingEntity _entity && !_entity.level().isClientSide()))
								_entity.addEffect(new MobEffectInstance(MobEffects.RESISTANCE, 9999999, 2, true, false));
							if ((entity instanceof LivingEntity _entity && !_entity.level().isClientSide()))
								_entity.addEffect(new MobEffectInstance(MobEffects.STRENGTH, 9999999, 1, true, false));
							if ((entity instanceof LivingEntity _entity && !_entity.level().isClientSide()))
								_entity.addEffect(new MobEffectInstance(MobEffects.SPEED, 9999999, 1, true, false));
							if ((entity instanceof LivingEntity _entity && !_entity.level().isClientSide()))
								_entity.addEffect(new MobEffectInstance(MobEffects.JUMP_BOOST, 9999999, 1, true, false));
						} else if ((entity instanceof InfantryEntity _datEntI ? _datEntI.getEntityData().get(InfantryEntity.DATA_Species) : 0) == 3) {
							// Dwarves become "Elder" and get Strength II, Resistance III and Fire
							// Resistance II.
							entity.setCustomName(Component.literal(("Elder " + entity.getDisplayName().getString())));
							if (sourceentity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("Promoted " + entity.getDisplayName().getString() + " to Elder."), true);
							if (world instanceof ServerLevel _level)
								_level.getServer().getPlayerList().broadcastSystemMessage(Component.literal("Promoted " + entity.getDisplayName().getString() + " to Elder").withColor(16737792), false);
							if ((entity instanceof LivingEntity _entity && !_entity.level().isClientSide()))
								_entity.addEffect(new MobEffectInstance(MobEffects.STRENGTH, 9999999, 1, true, false));
							if ((entity instanceof LivingEntity _entity && !_entity.level().isClientSide()))
								_entity.addEffect(new MobEffectInstance(MobEffects.RESISTANCE, 9999999, 2, true, false));
							if ((entity instanceof LivingEntity _entity && !_entity.level().isClientSide()))
								_entity.addEffect(new MobEffectInstance(MobEffects.FIRE_RESISTANCE, 9999999, 1, true, false));
						} else if ((entity instanceof InfantryEntity _datEntI ? _datEntI.getEntityData().get(InfantryEntity.DATA_Species) : 0) == 4) {
							// Demons become "Arch" and get the same three effects as Dwarves.
							entity.setCustomName(Component.literal(("Arch " + entity.getDisplayName().getString())));
							if (sourceentity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("Ranked " + entity.getDisplayName().getString() + " to Arch Demon"), true);
							if (world instanceof ServerLevel _level)
								_level.getServer().getPlayerList().broadcastSystemMessage(Component.literal("Ranked " + entity.getDisplayName().getString() + " to Arch Demon").withColor(16711680), false);
							if ((entity instanceof LivingEntity _entity && !_entity.level().isClientSide()))
								_entity.addEffect(new MobEffectInstance(MobEffects.STRENGTH, 9999999, 1, true, false));
							if ((entity instanceof LivingEntity _entity && !_entity.level().isClientSide()))
								_entity.addEffect(new MobEffectInstance(MobEffects.RESISTANCE, 9999999, 2, true, false));
							if ((entity instanceof LivingEntity _entity && !_entity.level().isClientSide()))
								_entity.addEffect(new MobEffectInstance(MobEffects.FIRE_RESISTANCE, 9999999, 1, true, false));
						} else if ((entity instanceof InfantryEntity _datEntI ? _datEntI.getEntityData().get(InfantryEntity.DATA_Species) : 0) == 5) {
							// Species 5 keeps its name; it only gets the messages plus Strength
							// III, Resistance II and Speed II.
							if (sourceentity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("Transformed " + entity.getDisplayName().getString() + " into a Werewolf"), true);
							if (world instanceof ServerLevel _level)
								_level.getServer().getPlayerList().broadcastSystemMessage(Component.literal(entity.getDisplayName().getString() + " transformed into a Werewolf").withColor(16711680), false);
							if ((entity instanceof LivingEntity _entity && !_entity.level().isClientSide()))
								_entity.addEffect(new MobEffectInstance(MobEffects.STRENGTH, 9999999, 2, true, false));
							if ((entity instanceof LivingEntity _entity && !_entity.level().isClientSide()))
								_entity.addEffect(new MobEffectInstance(MobEffects.RESISTANCE, 9999999, 1, true, false));
							if ((entity instanceof LivingEntity _entity && !_entity.level().isClientSide()))
								_entity.addEffect(new MobEffectInstance(MobEffects.SPEED, 9999999, 1, true, false));
						} else {
							// Covers species 0 and any value outside 1 to 6, since 6 is turned
							// away earlier. The entity becomes "Sir" and gets Resistance III and
							// Strength II.
							entity.setCustomName(Component.literal(("Sir " + entity.getDisplayName().getString())));
							if (sourceentity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("Knighted " + entity.getDisplayName().getString() + "."), true);
							if (world instanceof ServerLevel _level)
								_level.getServer().getPlayerList().broadcastSystemMessage(Component.literal("Knighted " + entity.getDisplayName().getString() + ".").withColor(16776960), false);
							if ((entity instanceof LivingEntity _entity && !_entity.level().isClientSide()))
								_entity.addEffect(new MobEffectInstance(MobEffects.RESISTANCE, 9999999, 2, true, false));
							if ((entity instanceof LivingEntity _entity && !_entity.level().isClientSide()))
								_entity.addEffect(new MobEffectInstance(MobEffects.STRENGTH, 9999999, 1, true, false));
						}
					}
				}
			} else if (itemstack.getItem() == GalnonorModItems.BLOOD_GLASS.get()) {
				// The holy tag is checked first, so a glass tagged both holy and blood acts as
				// holy.
				if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBooleanOr("holy", false)) {
					// Holy power returns any non-human species to 0; a human is left alone and the
					// glass is kept.
					if ((entity instanceof InfantryEntity _datEntI ? _datEntI.getEntityData().get(InfantryEntity.DATA_Species) : 0) != 0) {
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z),
										BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("entity.zombie_villager.cure")), SoundSource.NEUTRAL, 0.35f, 1);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("entity.zombie_villager.cure")), SoundSource.NEUTRAL, 0.35f, 1,
										false);
							}
						}
						// The glass is used up only when the species actually changes.
						itemstack.shrink(1);
						if (world instanceof ServerLevel _level)
							_level.sendParticles(ParticleTypes.LARGE_SMOKE, x, y, z, 16, 1, 1, 1, 0.01);
						// Nothing here clears DATA_Knighted, the custom name or the effects, so a
						// knighted entity keeps its title after the change.
						if (entity instanceof InfantryEntity _datEntSetI)
							_datEntSetI.getEntityData().set(InfantryEntity.DATA_Species, 0);
						((InfantryEntity) entity).refreshSkin();
						if (sourceentity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("Transformed " + entity.getDisplayName().getString() + " into a Human, using holy power"), true);
						if (world instanceof ServerLevel _level)
							_level.getServer().getPlayerList().broadcastSystemMessage(Component.literal(entity.getDisplayName().getString() + " was Transformed into a human").withColor(16776960), false);
					}
				} else if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBooleanOr("blood", false)) {
					// Blood turns any non-vampire into species 2, including Elves, Dwarves and
					// Ents; a vampire keeps the glass.
					if ((entity instanceof InfantryEntity _datEntI ? _datEntI.getEntityData().get(InfantryEntity.DATA_Species) : 0) != 2) {
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z),
										BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("entity.zombie_villager.cure")), SoundSource.NEUTRAL, 0.35f, 1);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("entity.zombie_villager.cure")), SoundSource.NEUTRAL, 0.35f, 1,
										false);
							}
						}
						itemstack.shrink(1);
						if (world instanceof ServerLevel _level)
							_level.sendParticles(ParticleTypes.LARGE_SMOKE, x, y, z, 16, 1, 1, 1, 0.01);
						// The species is written before refreshSkin, so the refresh reads the new
						// value.
						if (entity instanceof InfantryEntity _datEntSetI)
							_datEntSetI.getEntityData().set(InfantryEntity.DATA_Species, 2);
						((InfantryEntity) entity).refreshSkin();
						if (sourceentity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("Turned " + entity.getDisplayName().getString() + " into a Vampire"), true);
						if (world instanceof ServerLevel _level)
							_level.getServer().getPlayerList().broadcastSystemMessage(Component.literal(entity.getDisplayName().getString() + " turned into a Vampire.").withColor(16711680), false);
					}
				}
			} else if (itemstack.getItem() == GalnonorModItems.CROSS.get()) {
				// The cross reacts only to species 2, 4 and 5; other targets don't damage it.
				if ((entity instanceof InfantryEntity _datEntI ? _datEntI.getEntityData().get(InfantryEntity.DATA_Species) : 0) == 2
						|| (entity instanceof InfantryEntity _datEntI ? _datEntI.getEntityData().get(InfantryEntity.DATA_Species) : 0) == 4
						|| (entity instanceof InfantryEntity _datEntI ? _datEntI.getEntityData().get(InfantryEntity.DATA_Species) : 0) == 5) {
					// Players with instabuild (creative) take no durability loss.
					if (!((sourceentity instanceof Player _plr ? _plr.getAbilities().instabuild : false))) {
						// A knighted target costs 15 durability and any other costs 5.
						if ((entity instanceof InfantryEntity _datEntB ? _datEntB.getEntityData().get(InfantryEntity.DATA_Knighted) : false)) {
							if (world instanceof ServerLevel _level)
								itemstack.hurtAndBreak(15, _level, null, _stkprov -> {
								});
						} else {
							if (world instanceof ServerLevel _level)
								itemstack.hurtAndBreak(5, _level, null, _stkprov -> {
								});
						}
					}
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z),
									BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("block.fire.extinguish")), SoundSource.NEUTRAL, 0.35f, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("block.fire.extinguish")), SoundSource.NEUTRAL, 0.35f, 1, false);
						}
					}
					// The smoke and extinguish sound play even when no durability was taken.
					if (world instanceof ServerLevel _level)
						_level.sendParticles(ParticleTypes.LARGE_SMOKE, x, y, z, 16, 1, 1, 1, 0.01);
					// Adds a random shove to the entity's velocity: x and z fall in [-2, 2) and y
					// in [0, 1), each drawn from a new RandomSource.
					entity.push(Mth.nextDouble(RandomSource.create(), -2, 2), Mth.nextDouble(RandomSource.create(), 0, 1), Mth.nextDouble(RandomSource.create(), -2, 2));
				}
			} else if (itemstack.getItem() == GalnonorModItems.WORLD_TREE_SEED.get()) {
				// The World Tree seed changes only humans (species 0) into Elves (1); other
				// targets keep the seed.
				if ((entity instanceof InfantryEntity _datEntI ? _datEntI.getEntityData().get(InfantryEntity.DATA_Species) : 0) == 0) {
					// This and the later species items are used up before the sound, unlike the
					// blood glass.
					itemstack.shrink(1);
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z),
									BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("entity.zombie_villager.cure")), SoundSource.NEUTRAL, 0.35f, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("entity.zombie_villager.cure")), SoundSource.NEUTRAL, 0.35f, 1,
									false);
						}
					}
					if (world instanceof ServerLevel _level)
						_level.sendParticles(ParticleTypes.LARGE_SMOKE, x, y, z, 16, 1, 1, 1, 0.01);
					// The species is written before refreshSkin, so the refresh reads the new
					// value.
					if (entity instanceof InfantryEntity _datEntSetI)
						_datEntSetI.getEntityData().set(InfantryEntity.DATA_Species, 1);
					((InfantryEntity) entity).refreshSkin();
					if (sourceentity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("Used the World Tree to transform " + entity.getDisplayName().getString() + " into an Elf."), true);
					if (world instanceof ServerLevel _level)
						_level.getServer().getPlayerList().broadcastSystemMessage(Component.literal(entity.getDisplayName().getString() + " was transformed into an Elf").withColor(52224), false);
				}
			} else if ((itemstack.getItem() == Blocks.MAGMA_BLOCK.asItem())) {
				// A magma block turns a human into a Dwarf (3).
				if ((entity instanceof InfantryEntity _datEntI ? _datEntI.getEntityData().get(InfantryEntity.DATA_Species) : 0) == 0) {
					itemstack.shrink(1);
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z),
									BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("entity.zombie_villager.cure")), SoundSource.NEUTRAL, 0.35f, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("entity.zombie_villager.cure")), SoundSource.NEUTRAL, 0.35f, 1,
									false);
						}
					}
					if (world instanceof ServerLevel _level)
						_level.sendParticles(ParticleTypes.LARGE_SMOKE, x, y, z, 16, 1, 1, 1, 0.01);
					// Set before refreshSkin so the refresh reads the new value.
					if (entity instanceof InfantryEntity _datEntSetI)
						_datEntSetI.getEntityData().set(InfantryEntity.DATA_Species, 3);
					((InfantryEntity) entity).refreshSkin();
					if (sourceentity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("Transformed " + entity.getDisplayName().getString() + " into a Dwarf"), true);
					if (world instanceof ServerLevel _level)
						_level.getServer().getPlayerList().broadcastSystemMessage(Component.literal(entity.getDisplayName().getString() + " was transformed into a Dwarf").withColor(16737792), false);
				}
			} else if ((itemstack.is(ItemTags.create(ResourceLocation.parse("minecraft:logs"))))) {
				// Any item in the minecraft:logs tag turns a human into an Ent (6). The diamond
				// branch turns species 6 away, so Ents can't be knighted later.
				if ((entity instanceof InfantryEntity _datEntI ? _datEntI.getEntityData().get(InfantryEntity.DATA_Species) : 0) == 0) {
					itemstack.shrink(1);
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z),
									BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("entity.zombie_villager.cure")), SoundSource.NEUTRAL, 0.35f, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("entity.zombie_villager.cure")), SoundSource.NEUTRAL, 0.35f, 1,
									false);
						}
					}
					if (world instanceof ServerLevel _level)
						_level.sendParticles(ParticleTypes.LARGE_SMOKE, x, y, z, 16, 1, 1, 1, 0.01);
					if (entity instanceof InfantryEntity _datEntSetI)
						_datEntSetI.getEntityData().set(InfantryEntity.DATA_Species, 6);
					((InfantryEntity) entity).refreshSkin();
					if (sourceentity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("Transformed " + entity.getDisplayName().getString() + " into an Ent"), true);
					if (world instanceof ServerLevel _level)
						_level.getServer().getPlayerList().broadcastSystemMessage(Component.literal(entity.getDisplayName().getString() + " was transformed into an Ent").withColor(65280), false);
					// Ents get Slowness IV and Resistance III for 9999999 ticks, with hidden
					// particles.
					if ((entity instanceof LivingEntity _entity && !_entity.level().isClientSide()))
						_entity.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, 9999999, 3, true, false));
					if ((entity instanceof LivingEntity _entity && !_entity.level().isClientSide()))
						_entity.addEffect(new MobEffectInstance(MobEffects.RESISTANCE, 9999999, 2, true, false));
				}
			} else if ((itemstack.getItem() == Items.BONE)) {
				// A bone turns a human into species 5, which this message calls a Wolfman.
				if ((entity instanceof InfantryEntity _datEntI ? _datEntI.getEntityData().get(InfantryEntity.DATA_Species) : 0) == 0) {
					itemstack.shrink(1);
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z),
									BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("entity.zombie_villager.cure")), SoundSource.NEUTRAL, 0.35f, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("entity.zombie_villager.cure")), SoundSource.NEUTRAL, 0.35f, 1,
									false);
						}
					}
					if (world instanceof ServerLevel _level)
						_level.sendParticles(ParticleTypes.LARGE_SMOKE, x, y, z, 16, 1, 1, 1, 0.01);
					if (entity instanceof InfantryEntity _datEntSetI)
						_datEntSetI.getEntityData().set(InfantryEntity.DATA_Species, 5);
					((InfantryEntity) entity).refreshSkin();
					if (sourceentity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("Transformed " + entity.getDisplayName().getString() + " into a Wolfman"), true);
					if (world instanceof ServerLevel _level)
						_level.getServer().getPlayerList().broadcastSystemMessage(Component.literal(entity.getDisplayName().getString() + " was transformed into a Wolfman").withColor(16711680), false);
				}
			} else if ((itemstack.is(ItemTags.create(ResourceLocation.parse("galnonor:demon_transformers"))))) {
				// Any item in the galnonor:demon_transformers tag turns a human into a Demon (4).
				if ((entity instanceof InfantryEntity _datEntI ? _datEntI.getEntityData().get(InfantryEntity.DATA_Species) : 0) == 0) {
					itemstack.shrink(1);
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z),
									BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("entity.zombie_villager.cure")), SoundSource.NEUTRAL, 0.35f, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("entity.zombie_villager.cure")), SoundSource.NEUTRAL, 0.35f, 1,
									false);
						}
					}
					if (world instanceof ServerLevel _level)
						_level.sendParticles(ParticleTypes.LARGE_SMOKE, x, y, z, 16, 1, 1, 1, 0.01);
					if (entity instanceof InfantryEntity _datEntSetI)
						_datEntSetI.getEntityData().set(InfantryEntity.DATA_Species, 4);
					((InfantryEntity) entity).refreshSkin();
					if (sourceentity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("Transformed " + entity.getDisplayName().getString() + " into a Demon"), true);
					if (world instanceof ServerLevel _level)
						_level.getServer().getPlayerList().broadcastSystemMessage(Component.literal(entity.getDisplayName().getString() + " was transformed into a Demon").withColor(16711680), false);
				}
			}
		}
	}
}
