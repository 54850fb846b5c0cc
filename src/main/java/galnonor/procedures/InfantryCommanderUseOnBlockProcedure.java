/*
 * Records the given position as the next point of a patrol path of up to 16 points kept in the
 * item stack's custom data, then redraws the whole path. The count lives under "numberOfPos", and
 * each point lives under the keys "x"+n, "y"+n and "z"+n, with n counting from 1. Each call first
 * advances the count, reports it to the player and writes the new point. Only then does it loop
 * over points 1 to the count, so the new point is drawn in the same call. Each point gets a marker
 * particle and a sound, and each pair of consecutive points is joined by a line of dot particles.
 */
package galnonor.procedures;

import galnonor.init.GalnonorModParticleTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class InfantryCommanderUseOnBlockProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		double i = 0;
		double tempOldVal = 0;
		double tempNewVal = 0;
		double iParticle = 0;
		double tempX = 0;
		double tempY = 0;
		double tempZ = 0;
		double divAmt = 0;
		double dotAmt = 0;
		{
			final String tagName = "numberOfPos";
			// A missing count reads as 0, so the first use stores 1.
			final double tagValue = itemstack.getOrDefault(DataComponents.CUSTOM_DATA, net.minecraft.world.item.component.CustomData.EMPTY).copyTag().getDoubleOr("numberOfPos", 0) + 1;
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(tagName, tagValue));
		}
		// Fails only once the count passes 16 (or a stored count was below 0). The 17th use then
		// becomes point 1 of a new path.
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, net.minecraft.world.item.component.CustomData.EMPTY).copyTag().getDoubleOr("numberOfPos", 0) > 0
				&& itemstack.getOrDefault(DataComponents.CUSTOM_DATA, net.minecraft.world.item.component.CustomData.EMPTY).copyTag().getDoubleOr("numberOfPos", 0) <= 16) {
			// Mth.nextInt with equal bounds always returns that bound, so each call here just
			// prints a rounded whole number. The shown Y is one above the given y, matching what
			// gets stored. Messages go only to players and only from the server side.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal(
						"Set path (" + Mth.nextInt(RandomSource.create(), (int) Math.round(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, net.minecraft.world.item.component.CustomData.EMPTY).copyTag().getDoubleOr("numberOfPos", 0)),
								(int) Math.round(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, net.minecraft.world.item.component.CustomData.EMPTY).copyTag().getDoubleOr("numberOfPos", 0))) + "/16) at (X"
								+ Mth.nextInt(RandomSource.create(), (int) Math.round(x), (int) Math.round(x)) + " Y" + Mth.nextInt(RandomSource.create(), (int) Math.round(y + 1), (int) Math.round(y + 1)) + " Z"
								+ Mth.nextInt(RandomSource.create(), (int) Math.round(z), (int) Math.round(z)) + ")"),
						false);
		} else {
			{
				final String tagName = "numberOfPos";
				final double tagValue = 1;
				// Earlier keys such as x2 to x16 stay in the data but are no longer read, since
				// the drawing loop stops at the count. They are overwritten as the new path grows.
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(tagName, tagValue));
			}
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("Max Reached, Path Reset. ("
						+ Mth.nextInt(RandomSource.create(), (int) Math.round(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, net.minecraft.world.item.component.CustomData.EMPTY).copyTag().getDoubleOr("numberOfPos", 0)),
								(int) Math.round(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, net.minecraft.world.item.component.CustomData.EMPTY).copyTag().getDoubleOr("numberOfPos", 0)))
						+ "/16) at (X" + Mth.nextInt(RandomSource.create(), (int) Math.round(x), (int) Math.round(x)) + " Y" + Mth.nextInt(RandomSource.create(), (int) Math.round(y + 1), (int) Math.round(y + 1))
						+ " Z" + Mth.nextInt(RandomSource.create(), (int) Math.round(z), (int) Math.round(z)) + ")"), false);
		}
		// Sent on every call after the count is settled; the true flag shows it above the hotbar
		// instead of in chat.
		if (entity instanceof Player _player && !_player.level().isClientSide())
			_player.displayClientMessage(Component.literal(
					"(" + Mth.nextInt(RandomSource.create(), (int) Math.round(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, net.minecraft.world.item.component.CustomData.EMPTY).copyTag().getDoubleOr("numberOfPos", 0)),
							(int) Math.round(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, net.minecraft.world.item.component.CustomData.EMPTY).copyTag().getDoubleOr("numberOfPos", 0))) + "/16):(X"
							+ Mth.nextInt(RandomSource.create(), (int) Math.round(x), (int) Math.round(x)) + " Y" + Mth.nextInt(RandomSource.create(), (int) Math.round(y + 1), (int) Math.round(y + 1)) + " Z"
							+ Mth.nextInt(RandomSource.create(), (int) Math.round(z), (int) Math.round(z)) + ")"),
					true);
		{
			// The key uses the settled count, so the third use writes x3, y3 and z3. After a reset
			// this is x1, overwriting the old first point.
			final String tagName = "x"
					+ Mth.nextInt(RandomSource.create(), (int) Math.round(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, net.minecraft.world.item.component.CustomData.EMPTY).copyTag().getDoubleOr("numberOfPos", 0)),
							(int) Math.round(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, net.minecraft.world.item.component.CustomData.EMPTY).copyTag().getDoubleOr("numberOfPos", 0)));
			final double tagValue = x;
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(tagName, tagValue));
		}
		{
			final String tagName = "y"
					+ Mth.nextInt(RandomSource.create(), (int) Math.round(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, net.minecraft.world.item.component.CustomData.EMPTY).copyTag().getDoubleOr("numberOfPos", 0)),
							(int) Math.round(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, net.minecraft.world.item.component.CustomData.EMPTY).copyTag().getDoubleOr("numberOfPos", 0)));
			final double tagValue = y + 1;
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(tagName, tagValue));
		}
		{
			final String tagName = "z"
					+ Mth.nextInt(RandomSource.create(), (int) Math.round(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, net.minecraft.world.item.component.CustomData.EMPTY).copyTag().getDoubleOr("numberOfPos", 0)),
							(int) Math.round(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, net.minecraft.world.item.component.CustomData.EMPTY).copyTag().getDoubleOr("numberOfPos", 0)));
			final double tagValue = z;
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(tagName, tagValue));
		}
		// i mirrors index0 + 1 as a double and is the 1-based point number used in every key
		// below, so the loop visits points 1 to the count. The int cast drops any fraction of the
		// count.
		i = 0;
		for (int index0 = 0; index0 < (int) itemstack.getOrDefault(DataComponents.CUSTOM_DATA, net.minecraft.world.item.component.CustomData.EMPTY).copyTag().getDoubleOr("numberOfPos", 0); index0++) {
			i = i + 1;
			// Particles are only sent from a ServerLevel: one marker per point with no spread or
			// speed, offset by 0.5, 0.8 and 0.5.
			if (world instanceof ServerLevel _level)
				_level.sendParticles(GalnonorModParticleTypes.PATROL_POINT.get(),
						(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, net.minecraft.world.item.component.CustomData.EMPTY).copyTag()
								.getDoubleOr("x" + Mth.nextInt(RandomSource.create(), (int) Math.round(i), (int) Math.round(i)), 0) + 0.5),
						(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, net.minecraft.world.item.component.CustomData.EMPTY).copyTag()
								.getDoubleOr("y" + Mth.nextInt(RandomSource.create(), (int) Math.round(i), (int) Math.round(i)), 0) + 0.8),
						(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, net.minecraft.world.item.component.CustomData.EMPTY).copyTag()
								.getDoubleOr("z" + Mth.nextInt(RandomSource.create(), (int) Math.round(i), (int) Math.round(i)), 0) + 0.5),
						1, 0, 0, 0, 0);
			if (!(i == 1)) {
				// draw a dotted line from the previous path point to this one
				iParticle = 0;
				// tempOldVal and tempNewVal are reused for each axis. tempX and tempZ first hold
				// the X and Z gaps, which must be read before the inner loop reuses them for dot
				// positions.
				tempOldVal = itemstack.getOrDefault(DataComponents.CUSTOM_DATA, net.minecraft.world.item.component.CustomData.EMPTY).copyTag()
						.getDoubleOr("x" + Mth.nextInt(RandomSource.create(), (int) Math.round(i - 1), (int) Math.round(i - 1)), 0);
				tempNewVal = itemstack.getOrDefault(DataComponents.CUSTOM_DATA, net.minecraft.world.item.component.CustomData.EMPTY).copyTag()
						.getDoubleOr("x" + Mth.nextInt(RandomSource.create(), (int) Math.round(i), (int) Math.round(i)), 0);
				tempX = tempNewVal - tempOldVal;
				tempOldVal = itemstack.getOrDefault(DataComponents.CUSTOM_DATA, net.minecraft.world.item.component.CustomData.EMPTY).copyTag()
						.getDoubleOr("z" + Mth.nextInt(RandomSource.create(), (int) Math.round(i - 1), (int) Math.round(i - 1)), 0);
				tempNewVal = itemstack.getOrDefault(DataComponents.CUSTOM_DATA, net.minecraft.world.item.component.CustomData.EMPTY).copyTag()
						.getDoubleOr("z" + Mth.nextInt(RandomSource.create(), (int) Math.round(i), (int) Math.round(i)), 0);
				tempZ = tempNewVal - tempOldVal;
				// The dot count is the X plus Z distance plus 1, ignoring Y. From (0, 64, 0) to
				// (3, 64, 4) it is 8, so divAmt is 0.125 and dots fall at fractions 0 to 0.875,
				// leaving the new point to its marker. Equal X and Z give a single dot at the
				// previous point.
				dotAmt = (Math.abs(tempX) + Math.abs(tempZ)) * 1 + 1;
				divAmt = 1 / dotAmt;
				// The int cast drops any fraction of dotAmt while divAmt keeps it, so with a
				// fractional distance the dots stop short of the new point.
				for (int index1 = 0; index1 < (int) dotAmt; index1++) {
					tempOldVal = itemstack.getOrDefault(DataComponents.CUSTOM_DATA, net.minecraft.world.item.component.CustomData.EMPTY).copyTag()
							.getDoubleOr("x" + Mth.nextInt(RandomSource.create(), (int) Math.round(i - 1), (int) Math.round(i - 1)), 0);
					tempNewVal = itemstack.getOrDefault(DataComponents.CUSTOM_DATA, net.minecraft.world.item.component.CustomData.EMPTY).copyTag()
							.getDoubleOr("x" + Mth.nextInt(RandomSource.create(), (int) Math.round(i), (int) Math.round(i)), 0);
					// Linear interpolation from the previous point to this one by the fraction
					// iParticle, done per axis.
					tempX = tempOldVal + ((tempNewVal - tempOldVal) * iParticle);
					tempOldVal = itemstack.getOrDefault(DataComponents.CUSTOM_DATA, net.minecraft.world.item.component.CustomData.EMPTY).copyTag()
							.getDoubleOr("y" + Mth.nextInt(RandomSource.create(), (int) Math.round(i - 1), (int) Math.round(i - 1)), 0);
					tempNewVal = itemstack.getOrDefault(DataComponents.CUSTOM_DATA, net.minecraft.world.item.component.CustomData.EMPTY).copyTag()
							.getDoubleOr("y" + Mth.nextInt(RandomSource.create(), (int) Math.round(i), (int) Math.round(i)), 0);
					tempY = tempOldVal + ((tempNewVal - tempOldVal) * iParticle);
					tempOldVal = itemstack.getOrDefault(DataComponents.CUSTOM_DATA, net.minecraft.world.item.component.CustomData.EMPTY).copyTag()
							.getDoubleOr("z" + Mth.nextInt(RandomSource.create(), (int) Math.round(i - 1), (int) Math.round(i - 1)), 0);
					tempNewVal = itemstack.getOrDefault(DataComponents.CUSTOM_DATA, net.minecraft.world.item.component.CustomData.EMPTY).copyTag()
							.getDoubleOr("z" + Mth.nextInt(RandomSource.create(), (int) Math.round(i), (int) Math.round(i)), 0);
					tempZ = tempOldVal + ((tempNewVal - tempOldVal) * iParticle);
					// Advanced after the position is computed, so the first dot sits on the
					// previous point.
					iParticle = iParticle + divAmt;
					if (world instanceof ServerLevel _level)
						_level.sendParticles(GalnonorModParticleTypes.PATROL_DOT.get(), tempX + 0.5, tempY + 0.5, tempZ + 0.5, 1, 0, 0, 0, 0.02);
				}
			}
			// A chicken egg sound plays at every stored point on each call, so a path of n points
			// gives n sounds at once. BlockPos.containing floors the stored coordinates for the
			// server call, and the null player lets everyone nearby hear it.
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null,
							BlockPos.containing(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, net.minecraft.world.item.component.CustomData.EMPTY).copyTag()
									.getDoubleOr("x" + Mth.nextInt(RandomSource.create(), (int) Math.round(i), (int) Math.round(i)), 0),
									itemstack.getOrDefault(DataComponents.CUSTOM_DATA, net.minecraft.world.item.component.CustomData.EMPTY).copyTag()
											.getDoubleOr("y" + Mth.nextInt(RandomSource.create(), (int) Math.round(i), (int) Math.round(i)), 0),
									itemstack.getOrDefault(DataComponents.CUSTOM_DATA, net.minecraft.world.item.component.CustomData.EMPTY).copyTag()
											.getDoubleOr("z" + Mth.nextInt(RandomSource.create(), (int) Math.round(i), (int) Math.round(i)), 0)),
							BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("entity.chicken.egg")), SoundSource.PLAYERS, 0.9f, 1);
				} else {
					// On the client the sound plays only locally, at the exact stored coordinates.
					_level.playLocalSound(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, net.minecraft.world.item.component.CustomData.EMPTY).copyTag()
							.getDoubleOr("x" + Mth.nextInt(RandomSource.create(), (int) Math.round(i), (int) Math.round(i)), 0),
							itemstack.getOrDefault(DataComponents.CUSTOM_DATA, net.minecraft.world.item.component.CustomData.EMPTY).copyTag()
									.getDoubleOr("y" + Mth.nextInt(RandomSource.create(), (int) Math.round(i), (int) Math.round(i)), 0),
							itemstack.getOrDefault(DataComponents.CUSTOM_DATA, net.minecraft.world.item.component.CustomData.EMPTY).copyTag()
									.getDoubleOr("z" + Mth.nextInt(RandomSource.create(), (int) Math.round(i), (int) Math.round(i)), 0),
							BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("entity.chicken.egg")), SoundSource.PLAYERS, 0.9f, 1, false);
				}
			}
		}
	}
}
