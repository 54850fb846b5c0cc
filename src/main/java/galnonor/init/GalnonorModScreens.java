/*
 * Binds each mod menu type to the screen constructor the client uses to open it, and declares the
 * callback screens expose for menu state updates.
 */
package galnonor.init;

import galnonor.client.gui.InfantryInventoryScreen;
import galnonor.client.gui.MagicMenuScreen;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

@EventBusSubscriber(Dist.CLIENT)
public class GalnonorModScreens {
	@SubscribeEvent
	public static void clientLoad(RegisterMenuScreensEvent event) {
		event.register(GalnonorModMenus.INFANTRY_INVENTORY.get(), InfantryInventoryScreen::new);
		event.register(GalnonorModMenus.MAGIC_MENU.get(), MagicMenuScreen::new);
	}

	/**
	 * Lets code hand a screen a changed element by type code, name and state value, without
	 * knowing the screen's concrete class.
	 */
	public interface ScreenAccessor {
		void updateMenuState(int elementType, String name, Object elementState);
	}
}
