/*
 * Consumes one stored path point from an item's custom data on each use, as long as its
 * "numberOfPos" count is above zero. A use lowers the count by one and plays a leather-equip
 * sound. It also wears the stack by one durability, except for a creative-mode player or outside a
 * server level. On the server, a player is told how many points remain. With a count of zero or no
 * tag at all, the call changes nothing.
 */
package galnonor.procedures;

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

public class InfantryCommanderUseProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// A missing tag reads as 0, so items that never stored a point skip everything below.
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDoubleOr("numberOfPos", 0) > 0) {
			{
				String tagName = "numberOfPos";
				// The count is read again and written back one lower, for example 3 becomes 2.
				double tagValue = (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDoubleOr("numberOfPos", 0) - 1);
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(tagName, tagValue));
			}
			if (!(entity instanceof Player _player && _player.getAbilities().instabuild) && world instanceof ServerLevel _level)
				itemstack.hurtAndBreak(1, _level, null, _stkprov -> {
				});
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					// The server broadcasts the sound to nearby players, with null excluding no
					// one; the client branch only plays it locally.
					_level.playSound(null, BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()),
							BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("item.armor.equip_leather")), SoundSource.PLAYERS, 1, 1);
				} else {
					_level.playLocalSound(entity.getX(), entity.getY(), entity.getZ(), BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("item.armor.equip_leather")),
							SoundSource.PLAYERS, 1, 1, false);
				}
			}
			// Both bounds of nextInt are the already-decremented count, so the message shows that
			// count, for example "remaining: 2".
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("Removed 1 path point, remaining: "
						+ Mth.nextInt(RandomSource.create(), (int) itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDoubleOr("numberOfPos", 0),
								(int) itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDoubleOr("numberOfPos", 0))),
						true);
		}
	}
}
