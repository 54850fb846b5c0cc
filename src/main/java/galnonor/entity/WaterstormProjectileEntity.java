/*
 * Thrown projectile that looks like a magic stone. Everything else, from flight to impact, comes
 * unchanged from the throwable item projectile base.
 */
package galnonor.entity;

import galnonor.init.GalnonorModItems;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

public class WaterstormProjectileEntity extends ThrowableItemProjectile {
	public WaterstormProjectileEntity(EntityType<? extends WaterstormProjectileEntity> type, Level world) {
		super(type, world);
	}

	/**
	 * Rendered as a magic stone.
	 */
	@Override
	protected Item getDefaultItem() {
		return GalnonorModItems.MAGIC_STONE.get();
	}
}
