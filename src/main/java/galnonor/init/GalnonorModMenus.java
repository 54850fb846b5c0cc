/*
 * Registers the mod's two menu types. IMenuTypeExtension.create makes types whose client-side copy
 * is built with the extra data the server writes when it opens the menu, such as the block
 * position MagicWorkbenchBlock passes to openMenu.
 */
package galnonor.init;

import galnonor.world.inventory.InfantryInventoryMenu;
import galnonor.world.inventory.MagicMenuMenu;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class GalnonorModMenus {
	public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(Registries.MENU, "galnonor");
	/**
	 * The constructor references must take the window id, the player inventory and that extra-data
	 * buffer.
	 */
	public static final DeferredHolder<MenuType<?>, MenuType<InfantryInventoryMenu>> INFANTRY_INVENTORY = REGISTRY.register("infantry_inventory", () -> IMenuTypeExtension.create(InfantryInventoryMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<MagicMenuMenu>> MAGIC_MENU = REGISTRY.register("magic_menu", () -> IMenuTypeExtension.create(MagicMenuMenu::new));
}
