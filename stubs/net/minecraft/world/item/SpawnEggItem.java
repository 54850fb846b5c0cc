// Stand-in for Minecraft's SpawnEggItem: spawns its mob against the clicked face.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.context.UseOnContext;

public class SpawnEggItem extends Item {
	private final EntityType<? extends Mob> type;

	public SpawnEggItem(EntityType<? extends Mob> type, Properties properties) {
		super(properties);
		this.type = type;
	}

	@Override
	public InteractionResult useOn(UseOnContext context) {
		if (!(context.getLevel() instanceof ServerLevel level))
			return InteractionResult.SUCCESS;
		BlockPos pos = context.getClickedPos();
		// The game offsets the spawn position whenever the clicked block has a collision shape,
		// not by occlusion. It also lets an egg change the mob of a clicked spawner, which never
		// happens here.
		if (level.getBlockState(pos).canOcclude())
			pos = pos.relative(context.getClickedFace());
		type.spawn(level, pos, EntitySpawnReason.SPAWN_ITEM_USE);
		context.getItemInHand().consume(1, context.getPlayer());
		return InteractionResult.SUCCESS;
	}
}
