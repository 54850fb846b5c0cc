/*
 * Menu with no slots, bound to one entity. The constructor reads a var-int entity id from the
 * opening data and looks it up in the opening player's level.
 */
package galnonor.world.inventory;

import galnonor.init.GalnonorModMenus;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

/**
 * Shows an infantry, whose entity id the opener sends; it has no slots.
 */
public class InfantryInventoryMenu extends AbstractContainerMenu {
	public final Entity boundEntity;

	public InfantryInventoryMenu(int id, Inventory inv, RegistryFriendlyByteBuf extraData) {
		super(GalnonorModMenus.INFANTRY_INVENTORY.get(), id);
		// getEntity returns null when no entity with that id is known in this level, so
		// boundEntity may be null.
		this.boundEntity = inv.player.level().getEntity(extraData.readVarInt());
	}

	@Override
	public boolean stillValid(Player player) {
		// The menu stays open regardless of distance, or of whether the bound entity still exists.
		return true;
	}

	@Override
	public ItemStack quickMoveStack(Player player, int index) {
		// Shift-click moves nothing, which is consistent with a menu that has no slots.
		return ItemStack.EMPTY;
	}
}
