/*
 * Defines a soldier mob whose look, sounds, targets and fighting style all depend on a few synced
 * entity-data values, mainly species (an int), knighted and bowman. The values are declared and
 * given defaults in defineSynchedData and saved or loaded under "Data…" keys. Goal conditions and
 * the sound getters read them live, so changing a value changes behaviour at once. Spawn setup,
 * right-click handling and per-tick logic are passed to the procedure classes. On the client, tick
 * and remove share isPlayingBossMusic to start and stop boss music through BossMusicManager.
 */
package galnonor.entity;

import galnonor.entity.ai.NearestAttackableTargetGoalIfVampire;
import galnonor.init.GalnonorModItems;
import galnonor.procedures.IfBowmanProcedure;
import galnonor.procedures.IfFootsoldierProcedure;
import galnonor.procedures.IfNotPathingProcedure;
import galnonor.procedures.IfVampireProcedure;
import galnonor.procedures.InfantryRightClickedProcedure;
import galnonor.procedures.InfantrySpawnProcedure;
import galnonor.procedures.InfantryTickProcedure;

import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.MoveBackToVillageGoal;
import net.minecraft.world.entity.ai.goal.OpenDoorGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.RestrictSunGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

public class InfantryEntity extends PathfinderMob {
    /**
     * Holds a prefix plus a random number, as picked by refreshSkin. It defaults to "skin_1",
     * which is within the range refreshSkin uses for species 0 when not knighted.
     */
    public static final EntityDataAccessor<String> DATA_skin =
            SynchedEntityData.defineId(InfantryEntity.class, EntityDataSerializers.STRING);
    /**
     * This class only defines, saves and loads the pathing, path-point and pathing-state values.
     * It never reads them elsewhere, so their meaning comes from the procedures that use them.
     */
    public static final EntityDataAccessor<Boolean> DATA_Pathing =
            SynchedEntityData.defineId(InfantryEntity.class, EntityDataSerializers.BOOLEAN);
    public static final EntityDataAccessor<Integer> DATA_CurrentPathPoint =
            SynchedEntityData.defineId(InfantryEntity.class, EntityDataSerializers.INT);
    public static final EntityDataAccessor<Integer> DATA_MaxPathPoints =
            SynchedEntityData.defineId(InfantryEntity.class, EntityDataSerializers.INT);
    public static final EntityDataAccessor<Integer> DATA_PathingState =
            SynchedEntityData.defineId(InfantryEntity.class, EntityDataSerializers.INT);
    /**
     * When true, this turns on the phantom-targeting goal at priority 4.
     */
    public static final EntityDataAccessor<Boolean> DATA_Bowman =
            SynchedEntityData.defineId(InfantryEntity.class, EntityDataSerializers.BOOLEAN);
    /**
     * Defaults to 70. A save that lacks "DataArrowRate" loads 0 instead, because
     * readAdditionalSaveData falls back to 0.
     */
    public static final EntityDataAccessor<Integer> DATA_ArrowRate =
            SynchedEntityData.defineId(InfantryEntity.class, EntityDataSerializers.INT);
    public static final EntityDataAccessor<Integer> DATA_ArrowTicker =
            SynchedEntityData.defineId(InfantryEntity.class, EntityDataSerializers.INT);
    /**
     * Defaults to 200. As with the arrow rate, a missing "DataRestTime" key loads as 0, not 200.
     */
    public static final EntityDataAccessor<Integer> DATA_RestTime =
            SynchedEntityData.defineId(InfantryEntity.class, EntityDataSerializers.INT);
    public static final EntityDataAccessor<Integer> DATA_RestTicker =
            SynchedEntityData.defineId(InfantryEntity.class, EntityDataSerializers.INT);
    /**
     * Combined with species, this picks the second skin family, enables player targeting for
     * species 4 and 5, and triggers boss music for species 2.
     */
    public static final EntityDataAccessor<Boolean> DATA_Knighted =
            SynchedEntityData.defineId(InfantryEntity.class, EntityDataSerializers.BOOLEAN);
    /**
     * Species 1 to 6 each have their own branch in refreshSkin or the sound getters. Every other
     * value, including the default 0, takes the default branch.
     */
    public static final EntityDataAccessor<Integer> DATA_Species =
            SynchedEntityData.defineId(InfantryEntity.class, EntityDataSerializers.INT);
    public static final EntityDataAccessor<Boolean> DATA_Smoke =
            SynchedEntityData.defineId(InfantryEntity.class, EntityDataSerializers.BOOLEAN);
    public static final EntityDataAccessor<Integer> DATA_RestSpecial =
            SynchedEntityData.defineId(InfantryEntity.class, EntityDataSerializers.INT);

    /**
     * Client-only latch. It stops tick from starting the music again on every frame and tells
     * remove that music was started.
     */
    public boolean isPlayingBossMusic = false;
    
    /**
     * The mob is made persistent, and removeWhenFarAway also returns false, so it is never
     * despawned for distance. Every new instance also starts with the DEBUG item in its offhand.
     */
    public InfantryEntity(EntityType<InfantryEntity> type, Level world) {
        super(type, world);
        xpReward = 8;
        setNoAi(false);
        setCustomName(Component.literal("Infantry"));
        setCustomNameVisible(true);
        setPersistenceRequired();
        setItemSlot(EquipmentSlot.OFFHAND, new ItemStack(GalnonorModItems.DEBUG.get()));
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        // super must define its own entries first. Each accessor here must be defined exactly once
        // before it is read or set.
        super.defineSynchedData(builder);
        builder.define(DATA_skin, "skin_1");
        builder.define(DATA_Pathing, false);
        builder.define(DATA_CurrentPathPoint, 0);
        builder.define(DATA_MaxPathPoints, 0);
        builder.define(DATA_PathingState, 0);
        builder.define(DATA_Bowman, false);
        builder.define(DATA_ArrowRate, 70);
        builder.define(DATA_ArrowTicker, 0);
        builder.define(DATA_RestTime, 200);
        builder.define(DATA_RestTicker, 0);
        builder.define(DATA_Knighted, false);
        builder.define(DATA_Species, 0);
        builder.define(DATA_Smoke, false);
        builder.define(DATA_RestSpecial, 0);
    }

    /**
     * Picks a new skin at random; Mth.nextInt includes both bounds. For example, species 0 not
     * knighted gives "skin_1" to "skin_37", and species 1 knighted gives "highelf_0" to
     * "highelf_8". Each call makes a fresh RandomSource instead of using the entity's own random.
     * When called on the server, the set value reaches tracking clients through entity-data sync.
     */
    public void refreshSkin() {
        SynchedEntityData data = getEntityData();
        final boolean knighted = data.get(DATA_Knighted);
        
        switch (data.get(DATA_Species)) {
        case 6 -> {
            data.set(DATA_skin, "ent_" + (Mth.nextInt(RandomSource.create(), 0, 54)));
        }
        case 5 -> {
            if (knighted) {
                data.set(DATA_skin, "werewolf_" + (Mth.nextInt(RandomSource.create(), 0, 15)));
            } else {
                data.set(DATA_skin, "wolfman_" + (Mth.nextInt(RandomSource.create(), 0, 13)));
            }
        }
        case 4 -> {
            if (knighted) {
                data.set(DATA_skin, "demon_arch_" + (Mth.nextInt(RandomSource.create(), 0, 25)));
            } else {
                data.set(DATA_skin, "demon_" + (Mth.nextInt(RandomSource.create(), 0, 40)));
            }
        }
        case 3 -> {
            if (knighted) {
                data.set(DATA_skin, "dwarf_elder_" + (Mth.nextInt(RandomSource.create(), 0, 18)));
            } else {
                data.set(DATA_skin, "dwarf_" + (Mth.nextInt(RandomSource.create(), 0, 43)));
            }
        }
        case 2 -> {
            if (knighted) {
                data.set(DATA_skin, "vampire_lord_" + (Mth.nextInt(RandomSource.create(), 0, 18)));
            } else {
                data.set(DATA_skin, "vampire_" + (Mth.nextInt(RandomSource.create(), 0, 19)));
            }
        }
        case 1 -> {
            if (knighted) {
                data.set(DATA_skin, "highelf_" + (Mth.nextInt(RandomSource.create(), 0, 8)));
            } else {
                data.set(DATA_skin, "elf_" + (Mth.nextInt(RandomSource.create(), 0, 17)));
            }
        }
        default -> {
            if (knighted) {
                data.set(DATA_skin, "knight_" + (Mth.nextInt(RandomSource.create(), 0, 27)));
            } else {
                data.set(DATA_skin, "skin_" + (Mth.nextInt(RandomSource.create(), 1, 37)));
            }
        }
        }
    }


    @Override
    protected void registerGoals() {
        super.registerGoals();
        // Lets the path finder plan routes through doors. OpenDoorGoal at priority 13 then opens
        // them along the way.
        getNavigation().getNodeEvaluator().setCanOpenDoors(true);
        // Keeps the mob out of sunlight only while IfVampireProcedure returns true.
        this.goalSelector.addGoal(1, new RestrictSunGoal(this) {
            @Override
            public boolean canUse() {
                Entity entity = InfantryEntity.this;
                return super.canUse() && IfVampireProcedure.execute(entity);
            }

            @Override
            public boolean canContinueToUse() {
                Entity entity = InfantryEntity.this;
                return super.canContinueToUse() && IfVampireProcedure.execute(entity);
            }
        });
        // The player-targeting test is worked out inline, not through IfVampireProcedure: species
        // 2 always counts, and species 4 or 5 counts only when knighted. For example, species 5
        // not knighted never targets players. The arguments false and true mean sight is not
        // required but a reachable path is.
        this.targetSelector.addGoal(2, new NearestAttackableTargetGoal(this,
                net.minecraft.world.entity.player.Player.class, false, true) {
            @Override
            public boolean canUse() {
                Entity entity = InfantryEntity.this;
                int species = entity.getEntityData().get(InfantryEntity.DATA_Species);
                boolean knighted = entity.getEntityData().get(InfantryEntity.DATA_Knighted);
                boolean isVampire = species == 2 || ((species == 5 || species == 4) && knighted);
                return super.canUse() && isVampire;
            }

            @Override
            public boolean canContinueToUse() {
                Entity entity = InfantryEntity.this;
                int species = entity.getEntityData().get(InfantryEntity.DATA_Species);
                boolean knighted = entity.getEntityData().get(InfantryEntity.DATA_Knighted);
                boolean isVampire = species == 2 || ((species == 5 || species == 4) && knighted);
                return super.canContinueToUse() && isVampire;
            }
        });
        this.targetSelector.addGoal(3, new NearestAttackableTargetGoalIfVampire(this, InfantryEntity.class, false,
                true) {
            @Override
            public boolean canUse() {
                // The host field is set before every check so the inherited logic always works on
                // this mob.
                this.hostEntity = InfantryEntity.this;
                return super.canUse();
            }

            @Override
            public boolean canContinueToUse() {
                this.hostEntity = InfantryEntity.this;
                return super.canContinueToUse();
            }
        });
        // Phantoms are targeted only while the bowman flag is set.
        this.targetSelector.addGoal(4, new NearestAttackableTargetGoal(this,
                net.minecraft.world.entity.monster.Phantom.class, false, true) {
            @Override
            public boolean canUse() {
                Entity entity = InfantryEntity.this;
                return super.canUse() && entity.getEntityData().get(InfantryEntity.DATA_Bowman);
            }

            @Override
            public boolean canContinueToUse() {
                Entity entity = InfantryEntity.this;
                return super.canContinueToUse() && entity.getEntityData().get(InfantryEntity.DATA_Bowman);
            }
        });
        this.goalSelector.addGoal(5, new MeleeAttackGoal(this, 1, true) {
            protected boolean canPerformAttack(LivingEntity entity) {
                // 5.76 is 2.4 squared, so this goal can hit a target within 2.4 blocks. It also
                // needs line of sight.
                return this.isTimeToAttack() && this.mob.distanceToSqr(entity) < 5.76
                        && this.mob.getSensing().hasLineOfSight(entity);
            }

            @Override
            public boolean canUse() {
                Entity entity = InfantryEntity.this;
                // This melee goal, and the ones at 10 and 11, each have their own gate. When
                // several gates pass, the one with the lowest priority number takes the movement
                // and look flags.
                return super.canUse() && IfVampireProcedure.execute(entity);
            }

            @Override
            public boolean canContinueToUse() {
                Entity entity = InfantryEntity.this;
                return super.canContinueToUse() && IfVampireProcedure.execute(entity);
            }
        });
        // Flees creepers within 24 blocks, at walk speed 1 and sprint speed 1.2.
        this.goalSelector.addGoal(6, new AvoidEntityGoal(this, Creeper.class, 24f, 1, 1.2));
        // The class passed is Monster, so when the bowman check passes this goal turns the head
        // toward monsters within 20 blocks, not toward players.
        this.goalSelector.addGoal(9, new LookAtPlayerGoal(this, Monster.class, 20f) {
            @Override
            public boolean canUse() {
                Entity entity = InfantryEntity.this;
                return super.canUse() && IfBowmanProcedure.execute(entity);
            }

            @Override
            public boolean canContinueToUse() {
                Entity entity = InfantryEntity.this;
                return super.canContinueToUse() && IfBowmanProcedure.execute(entity);
            }
        });
        // Speed modifier 0.1 on a base movement speed of 0.3 gives about 0.03, so the mob barely
        // closes in. It strikes only within 1.2 blocks (1.44 = 1.2²).
        this.goalSelector.addGoal(10, new MeleeAttackGoal(this, 0.1, false) {
            protected boolean canPerformAttack(LivingEntity entity) {
                return this.isTimeToAttack() && this.mob.distanceToSqr(entity) < 1.44
                        && this.mob.getSensing().hasLineOfSight(entity);
            }

            @Override
            public boolean canUse() {
                Entity entity = InfantryEntity.this;
                return super.canUse() && IfBowmanProcedure.execute(entity);
            }

            @Override
            public boolean canContinueToUse() {
                Entity entity = InfantryEntity.this;
                return super.canContinueToUse() && IfBowmanProcedure.execute(entity);
            }
        });
        this.goalSelector.addGoal(11, new MeleeAttackGoal(this, 1, true) {
            protected boolean canPerformAttack(LivingEntity entity) {
                // Reach is 2 blocks (4.0 is 2 squared). This is the footsoldier melee, gated by
                // IfFootsoldierProcedure.
                return this.isTimeToAttack() && this.mob.distanceToSqr(entity) < 2.0D * 2.0D
                        && this.mob.getSensing().hasLineOfSight(entity);
            }

            @Override
            public boolean canUse() {
                Entity entity = InfantryEntity.this;
                return super.canUse() && IfFootsoldierProcedure.execute(entity);
            }

            @Override
            public boolean canContinueToUse() {
                Entity entity = InfantryEntity.this;
                return super.canContinueToUse() && IfFootsoldierProcedure.execute(entity);
            }
        });
        // Unlike the other target goals, this one needs sight (true) as well as reach. It targets
        // any Monster within the follow range of 20.
        this.targetSelector.addGoal(12,
                new NearestAttackableTargetGoal(this, Monster.class, true, true));
        this.goalSelector.addGoal(13, new OpenDoorGoal(this, true));
        this.goalSelector.addGoal(14, new PanicGoal(this, 0.9));
        // Heads back toward a village only while IfNotPathingProcedure reports no pathing.
        this.goalSelector.addGoal(15, new MoveBackToVillageGoal(this, 0.6, false) {
            @Override
            public boolean canUse() {
                Entity entity = InfantryEntity.this;
                return super.canUse() && IfNotPathingProcedure.execute(entity);
            }

            @Override
            public boolean canContinueToUse() {
                Entity entity = InfantryEntity.this;
                return super.canContinueToUse() && IfNotPathingProcedure.execute(entity);
            }
        });
        this.goalSelector.addGoal(16, new RandomStrollGoal(this, 0.75));
        this.goalSelector.addGoal(17, new RandomLookAroundGoal(this));
        // Although its priority is last, FloatGoal uses only the jump flag, so the move and look
        // goals above do not block it.
        this.goalSelector.addGoal(18, new FloatGoal(this));
    }

    @Override
    public boolean removeWhenFarAway(double distanceToClosestPlayer) {
        return false;
    }

    @Override
    public Vec3 getPassengerRidingPosition(Entity entity) {
        // Lowers the seat for riders by about 0.35 blocks from the default riding point.
        return super.getPassengerRidingPosition(entity).add(0, -0.3499999940395355, 0);
    }

    @Override
    protected void dropCustomDeathLoot(ServerLevel level, DamageSource damagesource, boolean flag) {
        super.dropCustomDeathLoot(level, damagesource, flag);
        // Runs after the inherited drops, so every death adds one IRON_PLATE on top of the normal
        // loot.
        this.spawnAtLocation(level, new ItemStack(GalnonorModItems.IRON_PLATE.get()));
    }

    public SoundEvent getAmbientSound() {
        SynchedEntityData data = getEntityData();
        final boolean knighted = data.get(DATA_Knighted);
        // Arrow-style switch cases do not fall through. Species 1 to 3, the empty cases and the
        // default all leave the switch and reach the "infantry.idle" return below.
        switch (data.get(DATA_Species)) {
        case 6 -> {
            return BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("galnonor:infantry.ent"));
        }
        case 5 -> {
            // Only species 5 changes its ambient sound with the knighted flag. Species 4 plays
            // "infantry.demon" either way.
            if (knighted) {
                return BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("galnonor:infantry.werewolf"));
            } else {
                return BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("galnonor:infantry.wolfman"));
            }
        }
        case 4 -> {
            return BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("galnonor:infantry.demon"));
        }
        case 3 -> {
        }
        case 2 -> {
        }
        case 1 -> {
        }
        default -> {
        }
        }
        return BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("galnonor:infantry.idle"));
    }

    public void playStepSound(BlockPos pos, BlockState blockState) {
        SynchedEntityData data = getEntityData();
        switch (data.get(DATA_Species)) {
        case 6 -> {
            // Species 6 gets wooden steps, and every other species gets vault steps, both at
            // volume 0.15 and pitch 1.
            this.playSound(BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("block.wood.step")), 0.15f, 1);
        }
        default -> {
            this.playSound(BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("block.vault.step")), 0.15f, 1);
        }
        }
    }

    /**
     * The damage source is ignored. Only species decides between the wood and vault break sounds.
     */
    public SoundEvent getHurtSound(DamageSource ds) {
        SynchedEntityData data = getEntityData();
        switch (data.get(DATA_Species)) {
        case 6 -> {
            return BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("block.wood.break"));
        }
        }
        return BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("block.vault.break"));
    }

    public SoundEvent getDeathSound() {
        SynchedEntityData data = getEntityData();
        switch (data.get(DATA_Species)) {
        case 6 -> {
            return BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("block.wood.break"));
        }
        }
        // Species 6 reuses the wood-break sound it also uses for hurt. All others use the generic
        // death sound.
        return BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("entity.generic.death"));
    }

    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        // Returning false makes fall and cactus damage do nothing. All other sources go through
        // the normal damage path.
        if (source.is(DamageTypes.FALL))
            return false;
        if (source.is(DamageTypes.CACTUS))
            return false;
        return super.hurtServer(level, source, amount);
    }

    @Override
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor levelAccessor, DifficultyInstance difficulty,
            EntitySpawnReason reason, @Nullable SpawnGroupData livingdata) {
        // The inherited spawn setup runs first, so InfantrySpawnProcedure sees a fully set-up
        // entity. Its changes are kept, and super's group data is returned unchanged.
        SpawnGroupData retval = super.finalizeSpawn(levelAccessor, difficulty, reason, livingdata);
        InfantrySpawnProcedure.execute(this);
        return retval;
    }

    @Override
    public void addAdditionalSaveData(ValueOutput valueOutput) {
        super.addAdditionalSaveData(valueOutput);
        // Each key written here must match the one read in readAdditionalSaveData, or that value
        // will load as its fallback.
        valueOutput.putString("Dataskin", this.entityData.get(DATA_skin));
        valueOutput.putBoolean("DataPathing", this.entityData.get(DATA_Pathing));
        valueOutput.putInt("DataCurrentPathPoint", this.entityData.get(DATA_CurrentPathPoint));
        valueOutput.putInt("DataMaxPathPoints", this.entityData.get(DATA_MaxPathPoints));
        valueOutput.putInt("DataPathingState", this.entityData.get(DATA_PathingState));
        valueOutput.putBoolean("DataBowman", this.entityData.get(DATA_Bowman));
        valueOutput.putInt("DataArrowRate", this.entityData.get(DATA_ArrowRate));
        valueOutput.putInt("DataArrowTicker", this.entityData.get(DATA_ArrowTicker));
        valueOutput.putInt("DataRestTime", this.entityData.get(DATA_RestTime));
        valueOutput.putInt("DataRestTicker", this.entityData.get(DATA_RestTicker));
        valueOutput.putBoolean("DataKnighted", this.entityData.get(DATA_Knighted));
        valueOutput.putInt("DataSpecies", this.entityData.get(DATA_Species));
        valueOutput.putBoolean("DataSmoke", this.entityData.get(DATA_Smoke));
        valueOutput.putInt("DataRestSpecial", this.entityData.get(DATA_RestSpecial));
    }

    @Override
    public void readAdditionalSaveData(ValueInput valueInput) {
        super.readAdditionalSaveData(valueInput);
        // Any key missing from the save falls back to the second argument. The skin becomes ""
        // rather than "skin_1", and ArrowRate and RestTime become 0 rather than 70 and 200.
        this.entityData.set(DATA_skin, valueInput.getStringOr("Dataskin", ""));
        this.entityData.set(DATA_Pathing, valueInput.getBooleanOr("DataPathing", false));
        this.entityData.set(DATA_CurrentPathPoint, valueInput.getIntOr("DataCurrentPathPoint", 0));
        this.entityData.set(DATA_MaxPathPoints, valueInput.getIntOr("DataMaxPathPoints", 0));
        this.entityData.set(DATA_PathingState, valueInput.getIntOr("DataPathingState", 0));
        this.entityData.set(DATA_Bowman, valueInput.getBooleanOr("DataBowman", false));
        this.entityData.set(DATA_ArrowRate, valueInput.getIntOr("DataArrowRate", 0));
        this.entityData.set(DATA_ArrowTicker, valueInput.getIntOr("DataArrowTicker", 0));
        this.entityData.set(DATA_RestTime, valueInput.getIntOr("DataRestTime", 0));
        this.entityData.set(DATA_RestTicker, valueInput.getIntOr("DataRestTicker", 0));
        this.entityData.set(DATA_Knighted, valueInput.getBooleanOr("DataKnighted", false));
        this.entityData.set(DATA_Species, valueInput.getIntOr("DataSpecies", 0));
        this.entityData.set(DATA_Smoke, valueInput.getBooleanOr("DataSmoke", false));
        this.entityData.set(DATA_RestSpecial, valueInput.getIntOr("DataRestSpecial", 0));
    }

    @Override
    public InteractionResult mobInteract(Player sourceentity, InteractionHand hand) {
        // The held stack is taken before super.mobInteract runs, so the procedure gets the stack
        // as it was at the start of the click.
        ItemStack itemstack = sourceentity.getItemInHand(hand);
        InteractionResult retval = InteractionResult.SUCCESS;
        // super's result is discarded, and this method always returns SUCCESS, whatever super or
        // the procedure did.
        super.mobInteract(sourceentity, hand);
        double x = this.getX();
        double y = this.getY();
        double z = this.getZ();
        Entity entity = this;
        Level world = this.level();
        // Position and level are passed as plain values, so the procedure receives copies of the
        // coordinates from this moment.
        InfantryRightClickedProcedure.execute(world, x, y, z, entity, sourceentity, itemstack);
        return retval;
    }

    @Override
    public void baseTick() {
        super.baseTick();
        Level world = this.level();
        double x = this.getX();
        double y = this.getY();
        double z = this.getZ();
        Entity entity = this;
        // baseTick runs on both the logical client and the server, so the procedure is called on
        // both sides, after the inherited per-tick work.
        InfantryTickProcedure.execute(world, x, y, z, entity);
    }

    @Override
    public void tick() {
        super.tick();
        // Music is handled only on the client, because BossMusicManager is client audio.
        if (level().isClientSide) {
            int species = getEntityData().get(DATA_Species);
            boolean knighted = getEntityData().get(DATA_Knighted);
            // Only species 2 with the knighted flag counts as a boss here, a smaller set than the
            // player-targeting rule in registerGoals.
            boolean shouldPlayBossMusic = (species == 2 && knighted);
            if (shouldPlayBossMusic && !isPlayingBossMusic) {
                Optional<net.minecraft.core.Holder.Reference<SoundEvent>> optHolder =
                    BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("galnonor:infantry.vampire.music"));
                // If the sound is not registered, the flag stays false and the lookup is retried
                // on every later client tick.
                if (optHolder.isPresent()) {
                    SoundEvent vampMusic = optHolder.get().value();
                    galnonor.client.audio.BossMusicManager.getInstance().tryPlayBossMusic(this, vampMusic);
                    isPlayingBossMusic = true;
                }
            } else if (!shouldPlayBossMusic && isPlayingBossMusic) {
                galnonor.client.audio.BossMusicManager.getInstance().onBossRemoved(this);
                isPlayingBossMusic = false;
            }
        }
    }

    @Override
    public void remove(RemovalReason reason) {
        super.remove(reason);
        if (level().isClientSide) {
            int species = getEntityData().get(DATA_Species);
            boolean knighted = getEntityData().get(DATA_Knighted);
            // The live condition is checked as well as the flag, so the manager is told about
            // removal even if music was never started here. The flag is not cleared afterward.
            if ((species == 2 && knighted) || isPlayingBossMusic) {
                galnonor.client.audio.BossMusicManager.getInstance().onBossRemoved(this);
            }
        }
    }

    public static void init(RegisterSpawnPlacementsEvent event) {
    }

    /**
     * Base stats every instance starts with: 20 health, 14 armor, 4 attack damage and a 20-block
     * follow range. The follow range also caps how far the target goals search.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.createMobAttributes();
        builder = builder.add(Attributes.MOVEMENT_SPEED, 0.3);
        builder = builder.add(Attributes.MAX_HEALTH, 20);
        builder = builder.add(Attributes.ARMOR, 14);
        builder = builder.add(Attributes.ATTACK_DAMAGE, 4);
        builder = builder.add(Attributes.FOLLOW_RANGE, 20);
        builder = builder.add(Attributes.STEP_HEIGHT, 0.6);
        builder = builder.add(Attributes.KNOCKBACK_RESISTANCE, 0.1);
        builder = builder.add(Attributes.ATTACK_KNOCKBACK, 0.1);
        return builder;
    }

}
