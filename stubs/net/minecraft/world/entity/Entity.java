// Stand-in for Minecraft's Entity: position and motion (a plain gravity, friction and a block floor to stand
// on), synched data, names, fire, sounds and removal.
package net.minecraft.world.entity;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
	private static int nextId;
	private final int id = ++nextId;
	private final UUID uuid = UUID.randomUUID();
	private final EntityType<?> type;
	private final Level level;
	protected final SynchedEntityData entityData;
	protected final RandomSource random = RandomSource.create();
	private double x, y, z;
	private float yRot, xRot;
	private Vec3 deltaMovement = Vec3.ZERO;
	protected boolean onGround;
	private boolean shiftKeyDown, sprinting, silent, noGravity;
	private int remainingFireTicks;
	private double walkDistance;
	private Component customName;
	private boolean customNameVisible;
	private RemovalReason removalReason;

	public Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
		SynchedEntityData.Builder builder = new SynchedEntityData.Builder(this);
		defineSynchedData(builder);
		this.entityData = builder.build();
	}

	protected void defineSynchedData(SynchedEntityData.Builder builder) {
	}

	public void tick() {
		baseTick();
		// Minecraft's Entity.tick runs only baseTick, and moving under gravity and friction
		// through travel belongs to LivingEntity there, while here every entity travels each tick.
		travel();
	}

	public void baseTick() {
		if (remainingFireTicks > 0) {
			if (remainingFireTicks % 20 == 0 && level instanceof ServerLevel serverLevel)
				hurtServer(serverLevel, new DamageSource(level.holderOrThrow(DamageTypes.ON_FIRE)), 1);
			remainingFireTicks--;
		}
	}

	protected double getDefaultGravity() {
		return 0;
	}

	protected void travel() {
		if (!noGravity)
			deltaMovement = deltaMovement.add(0, -getDefaultGravity(), 0);
		move(deltaMovement);
		double friction = onGround ? 0.546 : 0.98;
		deltaMovement = deltaMovement.multiply(friction, 0.98, friction);
	}

	/** Moves freely, but lands on top of a block it would sink into, then steps on it. */
	public void move(Vec3 movement) {
		double nx = x + movement.x, ny = y + movement.y, nz = z + movement.z;
		BlockPos inside = BlockPos.containing(nx, ny, nz);
		onGround = movement.y <= 0 && level.getBlockState(inside).canOcclude();
		if (onGround) {
			ny = inside.getY() + 1;
			deltaMovement = new Vec3(deltaMovement.x, 0, deltaMovement.z);
		}
		walkDistance += Math.sqrt((nx - x) * (nx - x) + (nz - z) * (nz - z));
		setPos(nx, ny, nz);
		if (onGround) {
			BlockPos below = BlockPos.containing(nx, ny - 0.2, nz);
			BlockState state = level.getBlockState(below);
			state.getBlock().stepOn(level, below, state, this);
			if (walkDistance > 1) {
				walkDistance = 0;
				playStepSound(below, state);
			}
		}
	}

	protected void playStepSound(BlockPos pos, BlockState state) {
	}

	public void playSound(SoundEvent sound, float volume, float pitch) {
		if (!silent && sound != null)
			level.playSound(null, x, y, z, sound, getSoundSource(), volume, pitch);
	}

	public SoundSource getSoundSource() {
		return SoundSource.NEUTRAL;
	}

	public boolean hurt(DamageSource source, float amount) {
		return level instanceof ServerLevel serverLevel && hurtServer(serverLevel, source, amount);
	}

	public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
		return false;
	}

	public InteractionResult interact(Player player, InteractionHand hand) {
		return InteractionResult.PASS;
	}

	public ItemEntity spawnAtLocation(ServerLevel level, ItemStack stack) {
		// An empty stack still spawns an item entity here, and no pickup delay is set, whereas
		// Minecraft returns null for an empty stack and gives the item its default pickup delay.
		ItemEntity item = new ItemEntity(level, x, y, z, stack);
		level.addFreshEntity(item);
		return item;
	}

	protected void addAdditionalSaveData(ValueOutput output) {
	}

	protected void readAdditionalSaveData(ValueInput input) {
	}

	public Vec3 getPassengerRidingPosition(Entity passenger) {
		return position().add(0, type.height, 0);
	}

	public void remove(RemovalReason reason) {
		if (removalReason == null)
			removalReason = reason;
	}

	public void discard() {
		remove(RemovalReason.DISCARDED);
	}

	public boolean isRemoved() {
		return removalReason != null;
	}

	public boolean isAlive() {
		return !isRemoved();
	}

	public void igniteForSeconds(float seconds) {
		remainingFireTicks = Math.max(remainingFireTicks, (int) (seconds * 20));
	}

	public boolean isOnFire() {
		return remainingFireTicks > 0;
	}

	public void setCustomName(@Nullable Component name) {
		customName = name;
	}

	@Nullable
	public Component getCustomName() {
		return customName;
	}

	public void setCustomNameVisible(boolean visible) {
		customNameVisible = visible;
	}

	public Component getDisplayName() {
		return customName != null ? customName : type.getDescription();
	}

	/** Turns to face a point: yaw and pitch as the game measures them. */
	public void lookAt(Vec3 target) {
		double dx = target.x - x, dy = target.y - getEyeY(), dz = target.z - z;
		yRot = (float) (Math.toDegrees(Math.atan2(dz, dx)) - 90);
		xRot = (float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)));
	}

	public Vec3 getLookAngle() {
		double pitch = Math.toRadians(xRot), yaw = Math.toRadians(-yRot);
		return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
	}

	public AABB getBoundingBox() {
		return new AABB(x - type.width / 2, y, z - type.width / 2, x + type.width / 2, y + type.height, z + type.width / 2);
	}

	public double distanceToSqr(Vec3 point) {
		return position().distanceToSqr(point);
	}

	public double distanceToSqr(Entity other) {
		return distanceToSqr(other.position());
	}

	public void push(double dx, double dy, double dz) {
		deltaMovement = deltaMovement.add(dx, dy, dz);
	}

	public void setPos(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Vec3 position() {
		return new Vec3(x, y, z);
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	public double getEyeY() {
		return y + type.height * 0.85;
	}

	public Vec3 getDeltaMovement() {
		return deltaMovement;
	}

	public void setDeltaMovement(Vec3 deltaMovement) {
		this.deltaMovement = deltaMovement;
	}

	public boolean onGround() {
		return onGround;
	}

	public boolean isShiftKeyDown() {
		return shiftKeyDown;
	}

	public void setShiftKeyDown(boolean shiftKeyDown) {
		this.shiftKeyDown = shiftKeyDown;
	}

	public boolean isSprinting() {
		return sprinting;
	}

	public void setSprinting(boolean sprinting) {
		this.sprinting = sprinting;
	}

	public void setSilent(boolean silent) {
		this.silent = silent;
	}

	public void setNoGravity(boolean noGravity) {
		this.noGravity = noGravity;
	}

	public SynchedEntityData getEntityData() {
		return entityData;
	}

	public EntityType<?> getType() {
		return type;
	}

	public Level level() {
		return level;
	}

	public int getId() {
		return id;
	}

	public UUID getUUID() {
		return uuid;
	}

	public RandomSource getRandom() {
		return random;
	}

	/**
	 * Only two reasons exist here; Minecraft also has reasons for unloading with a chunk or with a
	 * player and for changing dimension.
	 */
	public enum RemovalReason {
		KILLED, DISCARDED
	}
}
