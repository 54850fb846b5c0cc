package galnonor.entity;

import galnonor.init.GalnonorModItems;
import galnonor.procedures.EarthshatterProjectileTickProcedure;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

public class EarthshatterProjectileEntity extends ThrowableItemProjectile {
	public EarthshatterProjectileEntity(EntityType<? extends EarthshatterProjectileEntity> type, Level world) {
		super(type, world);
	}

	/**
	 * Rendered as a magic stone.
	 */
	@Override
	protected Item getDefaultItem() {
		return GalnonorModItems.MAGIC_STONE.get();
	}

	/**
	 * The owner is the shooter, whom the procedure never hurts; without an owner it does nothing.
	 */
	@Override
	public void tick() {
		super.tick();
		EarthshatterProjectileTickProcedure.execute(this.level(), this.getOwner(), this);
	}
}
