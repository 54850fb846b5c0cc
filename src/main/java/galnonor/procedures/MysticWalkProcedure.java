/*
 * Hurts any entity that walks normally, meaning neither sneaking nor sprinting, and marks it with
 * mystic particles. Infantry entities whose species value is 2 or 4 are spared. Entities that are
 * not infantry count as species 0 and so are affected.
 */
package galnonor.procedures;

import galnonor.entity.InfantryEntity;
import galnonor.init.GalnonorModParticleTypes;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class MysticWalkProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Species 2 and 4 are exempt; every other value, including the 0 used for non-infantry
		// entities, continues.
		if (!((entity instanceof InfantryEntity _datEntL0 ? _datEntL0.getEntityData().get(InfantryEntity.DATA_Species) : 0) == 2)
				&& !((entity instanceof InfantryEntity _datEntL1 ? _datEntL1.getEntityData().get(InfantryEntity.DATA_Species) : 0) == 4)) {
			if (!entity.isShiftKeyDown()) {
				if (!entity.isSprinting()) {
					// Two particles appear one block above the entity's position, spread 0.5
					// horizontally and 1 vertically; only a server level can send them.
					if (world instanceof ServerLevel _level)
						_level.sendParticles(GalnonorModParticleTypes.MYSTIC_PARTICLE.get(), entity.getX(), entity.getY() + 1, entity.getZ(), 2, 0.5, 1, 0.5, 1);
					// Deals 3 damage on every call. holderOrThrow throws if the
					// galnonor:mystic damage type is not registered.
					entity.hurt(new DamageSource(world.holderOrThrow(ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.parse("galnonor:mystic")))), 3);
				}
			}
		}
	}
}
