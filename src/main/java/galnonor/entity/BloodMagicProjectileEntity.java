/*
 * Thrown projectile drawn as a magic stone. After the normal throwable movement each tick, it
 * hands the world and itself to BloodMagicProjectileTickProcedure.
 */
package galnonor.entity;

import galnonor.init.GalnonorModItems;
import galnonor.procedures.BloodMagicProjectileTickProcedure;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

public class BloodMagicProjectileEntity extends ThrowableItemProjectile {
	public BloodMagicProjectileEntity(EntityType<? extends BloodMagicProjectileEntity> type, Level world) {
		super(type, world);
	}

	/**
	 * Rendered as a magic stone.
	 */
	@Override
	protected Item getDefaultItem() {
		return GalnonorModItems.MAGIC_STONE.get();
	}

	@Override
	public void tick() {
		super.tick();
		// This runs after super.tick, so the procedure sees the position after this tick's
		// movement.
		BloodMagicProjectileTickProcedure.execute(this.level(), this);
	}
}
