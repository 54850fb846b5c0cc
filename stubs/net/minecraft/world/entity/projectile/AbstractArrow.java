// Stand-in for Minecraft's AbstractArrow: flies with gravity, hurts the first living entity on its path
// (passing through as many more as its weapon's piercing allows) and sticks in the ground.
package net.minecraft.world.entity.projectile;

import javax.annotation.Nullable;

import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractArrow extends Projectile {
	public Pickup pickup = Pickup.DISALLOWED;
	private double baseDamage = 2;
	private boolean critArrow;
	private int pierceLevel;
	private final ItemStack pickupItemStack;

	protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
		super(type, level);
		this.pickupItemStack = getDefaultPickupItem();
	}

	protected AbstractArrow(EntityType<? extends AbstractArrow> type, double x, double y, double z, Level level, ItemStack pickupItemStack, @Nullable ItemStack firedFromWeapon) {
		super(type, level);
		this.pickupItemStack = pickupItemStack.copy();
		setPos(x, y, z);
		if (firedFromWeapon != null)
			pierceLevel = firedFromWeapon.getEnchantmentLevel(level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.PIERCING));
	}

	protected abstract ItemStack getDefaultPickupItem();

	@Override
	protected double getDefaultGravity() {
		return 0.05;
	}

	@Override
	public void tick() {
		// The arrow just stops on the ground, while Minecraft's arrow sticks in the block and can
		// be picked up according to pickup.
		if (onGround()) {
			setDeltaMovement(Vec3.ZERO);
			return;
		}
		Vec3 from = position();
		super.tick();
		if (!(level() instanceof ServerLevel level))
			return;
		Vec3 path = position().subtract(from);
		for (LivingEntity hit : level.getEntitiesOfClass(LivingEntity.class, getBoundingBox().inflate(path.length() + 0.5), e -> e != getOwner() && e.isAlive())) {
			boolean onPath = false;
			for (int i = 0; i <= 8 && !onPath; i++)
				onPath = hit.getBoundingBox().inflate(0.3).contains(from.add(path.x * i / 8, path.y * i / 8, path.z * i / 8));
			if (onPath) {
				// Damage is the distance moved this tick times baseDamage, rounded up, so a speed
				// of 3 with base 2 gives 6; unlike Minecraft, critArrow adds no random bonus.
				hit.hurtServer(level, new DamageSource(level.holderOrThrow(DamageTypes.ARROW), this, getOwner()), (float) Math.ceil(path.length() * baseDamage));
				if (pierceLevel-- <= 0) {
					discard();
					return;
				}
			}
		}
	}

	public void setBaseDamage(double baseDamage) {
		this.baseDamage = baseDamage;
	}

	public void setCritArrow(boolean critArrow) {
		this.critArrow = critArrow;
	}

	public byte getPierceLevel() {
		return (byte) pierceLevel;
	}

	public ItemStack getPickupItemStackOrigin() {
		return pickupItemStack;
	}

	public enum Pickup {
		DISALLOWED, ALLOWED, CREATIVE_ONLY
	}
}
