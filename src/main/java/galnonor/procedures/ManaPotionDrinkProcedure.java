/*
 * Restores mana when the potion is drunk: the drinker's base mana attribute rises by 50, a potion
 * sound plays, and the result is capped at 100. Entities that are not living or lack the mana
 * attribute only get the sound. The cap is applied after the addition, so a drinker at 80 passes
 * through 130 and ends at 100.
 */
package galnonor.procedures;

import galnonor.init.GalnonorModAttributes;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class ManaPotionDrinkProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// The inner fallback of 0 never applies here, since the outer check already proved the
		// attribute exists.
		if (entity instanceof LivingEntity _livEnt0 && _livEnt0.getAttributes().hasAttribute(GalnonorModAttributes.MANA_ATTRIBUTE))
			_livEnt0.getAttribute(GalnonorModAttributes.MANA_ATTRIBUTE).setBaseValue((entity instanceof LivingEntity _livEnt1 && _livEnt1.getAttributes().hasAttribute(GalnonorModAttributes.MANA_ATTRIBUTE)
					? _livEnt1.getAttribute(GalnonorModAttributes.MANA_ATTRIBUTE).getBaseValue()
					: 0) + 50);
		if (world instanceof Level _level) {
			// The server plays the sound to nearby listeners; a client-side call only plays it
			// locally.
			if (!_level.isClientSide()) {
				_level.playSound(null, BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()),
						BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("galnonor:potion.mana")), SoundSource.PLAYERS, 0.7f, 1);
			} else {
				_level.playLocalSound(entity.getX(), entity.getY(), entity.getZ(), BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("galnonor:potion.mana")), SoundSource.PLAYERS,
						0.7f, 1, false);
			}
		}
		// Entities without the attribute read as 0 here and so never trip the cap.
		if ((entity instanceof LivingEntity _livEnt7 && _livEnt7.getAttributes().hasAttribute(GalnonorModAttributes.MANA_ATTRIBUTE)
				? _livEnt7.getAttribute(GalnonorModAttributes.MANA_ATTRIBUTE).getBaseValue()
				: 0) > 100) {
			if (entity instanceof LivingEntity _livEnt2 && _livEnt2.getAttributes().hasAttribute(GalnonorModAttributes.MANA_ATTRIBUTE))
				_livEnt2.getAttribute(GalnonorModAttributes.MANA_ATTRIBUTE).setBaseValue(100);
		}
	}
}
