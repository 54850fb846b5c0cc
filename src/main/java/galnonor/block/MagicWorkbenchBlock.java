/*
 * Workbench block that carries a MagicWorkbenchBlockEntity. When a player uses it without an item,
 * it opens a MagicMenuMenu for the clicked position. The block entity holds the workbench's items,
 * and the menu is created from the window id, the player's inventory and the block position.
 */
package galnonor.block;

import galnonor.block.entity.MagicWorkbenchBlockEntity;
import galnonor.world.inventory.MagicMenuMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class MagicWorkbenchBlock extends Block implements EntityBlock {
	public MagicWorkbenchBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}

	/**
	 * Opens the magic menu for this position; the position is also sent to the client's copy of the menu.
	 */
	@Override
	public InteractionResult useWithoutItem(BlockState blockstate, Level world, BlockPos pos, Player entity, BlockHitResult hit) {
		// Only the server opens the menu, and the client's copy learns the position from the extra
		// data sent with openMenu. On the client the check fails, but the method still returns
		// SUCCESS, so the use counts as handled on both sides.
		if (entity instanceof ServerPlayer player)
			player.openMenu(new SimpleMenuProvider((id, inventory, menuPlayer) -> new MagicMenuMenu(id, inventory, pos), Component.translatable("block.galnonor.magic_workbench")), pos);
		return InteractionResult.SUCCESS;
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		// Each placed workbench gets its own block entity, which keeps that workbench's two item
		// slots.
		return new MagicWorkbenchBlockEntity(pos, state);
	}
}
