/*
 * Plays a vault step sound for an entity walking on the ground, spaced out by its horizontal
 * speed, and keeps all state in the item stack's custom data. Speed is the X–Z distance from the
 * position stored by the previous grounded call, so the method only works when called repeatedly.
 * "step_cycle" holds the world time when the next step may sound.
 */
package galnonor.procedures;

import galnonor.GalnonorMod;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;

public class FullplateBootsTickProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		double speedcalc = 0;
		double estimate_rate = 0;
		if (entity.onGround()) {
			// Y is set to 0, so the length is the horizontal distance moved. With no stored
			// position, the defaults of 0 make this measure from X 0, Z 0.
			speedcalc = new Vec3(Math.abs(entity.getX() - itemstack.getOrDefault(DataComponents.CUSTOM_DATA, net.minecraft.world.item.component.CustomData.EMPTY).copyTag().getDoubleOr("movementX", 0)),
					Math.abs(entity.getZ() - itemstack.getOrDefault(DataComponents.CUSTOM_DATA, net.minecraft.world.item.component.CustomData.EMPTY).copyTag().getDoubleOr("movementZ", 0)), 0).length();
			GalnonorMod.LOGGER.info(speedcalc);
			if (speedcalc > 0.1) {
				// This is the gap in ticks before the next step: a speed of 0.2 gives 16, a
				// speed of 0.3 gives 8 and 0.4 or more gives 0.
				estimate_rate = Math.max(0, 0.4 - speedcalc) * 20 * 4;
				// A step is due when the stored time is under one tick ahead of dayTime or already
				// past. At time 1000 and speed 0.3 it is rescheduled to 1008.
				if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, net.minecraft.world.item.component.CustomData.EMPTY).copyTag().getDoubleOr("step_cycle", 0) - world.dayTime() < 1) {
					{
						final String tagName = "step_cycle";
						final double tagValue = world.dayTime() + estimate_rate;
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(tagName, tagValue));
					}
					// Sound needs a Level. The server call with a null player reaches everyone
					// nearby.
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()),
									BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("block.vault.step")), SoundSource.PLAYERS, 0.5f, 1);
						} else {
							_level.playLocalSound(entity.getX(), entity.getY(), entity.getZ(), BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("block.vault.step")),
									SoundSource.PLAYERS, 0.5f, 1, false);
						}
					}
					GalnonorMod.LOGGER.info("PLAYED");
				} else if (Math.abs(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, net.minecraft.world.item.component.CustomData.EMPTY).copyTag().getDoubleOr("step_cycle", 0) - world.dayTime()) > (2 + estimate_rate)) {
					{
						// Pulls back a schedule set at a slower speed: a wait of 16 from speed 0.2
						// exceeds 2 + 0 once the speed reaches 0.4.
						final String tagName = "step_cycle";
						final double tagValue = world.dayTime() + estimate_rate;
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(tagName, tagValue));
					}
					GalnonorMod.LOGGER.info("RESET");
				}
				GalnonorMod.LOGGER.info(world.dayTime() + " world time, rate " + estimate_rate);
			}
			{
				// The position is stored even below the speed threshold but not while airborne, so
				// the first reading after landing spans the whole jump.
				final String tagName = "movementX";
				final double tagValue = entity.getX();
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(tagName, tagValue));
			}
			{
				final String tagName = "movementZ";
				final double tagValue = entity.getZ();
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(tagName, tagValue));
			}
		}
	}
}
