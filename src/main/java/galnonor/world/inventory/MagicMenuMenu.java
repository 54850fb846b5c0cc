package galnonor.world.inventory;

import galnonor.init.GalnonorModMenus;
import galnonor.procedures.SetSpellProcedure;

import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.ItemStackHandler;
import net.neoforged.neoforge.items.SlotItemHandler;

/**
 * The magic workbench's menu: slot 0 holds the item, slot 1 the scroll, then the player's inventory.
 */
public class MagicMenuMenu extends AbstractContainerMenu {
	public final Level world;
	public final int x, y, z;

	/**
	 * The client's copy, built from the workbench position the server sent.
	 */
	public MagicMenuMenu(int id, Inventory inv, RegistryFriendlyByteBuf extraData) {
		this(id, inv, extraData.readBlockPos());
	}

	public MagicMenuMenu(int id, Inventory inv, BlockPos pos) {
		super(GalnonorModMenus.MAGIC_MENU.get(), id);
		this.world = inv.player.level();
		this.x = pos.getX();
		this.y = pos.getY();
		this.z = pos.getZ();
		// Only the server's level holds the workbench's slots; the client's copy shows empty ones.
		IItemHandler workbench = world.getCapability(Capabilities.ItemHandler.BLOCK, pos, null);
		if (workbench == null)
			workbench = new ItemStackHandler(2);
		this.addSlot(new SlotItemHandler(workbench, 0, 61, 34));
		this.addSlot(new SlotItemHandler(workbench, 1, 97, 34));
		for (int row = 0; row < 3; row++)
			for (int column = 0; column < 9; column++)
				this.addSlot(new Slot(inv, column + (row + 1) * 9, 8 + column * 18, 84 + row * 18));
		for (int column = 0; column < 9; column++)
			this.addSlot(new Slot(inv, column, 8 + column * 18, 142));
	}

	@Override
	public boolean stillValid(Player player) {
		return true;
	}

	@Override
	public ItemStack quickMoveStack(Player player, int index) {
		return ItemStack.EMPTY;
	}

	/**
	 * Button 0 sets the spell, on the server, for this menu's workbench.
	 */
	@Override
	public boolean clickMenuButton(Player player, int id) {
		if (id == 0 && !world.isClientSide())
			SetSpellProcedure.execute(world, x, y, z);
		return true;
	}
}
