/*
 * Registers the boolean game rule "infantryDev", default false, in the MISC category, during
 * common setup.
 */
package galnonor.init;

import net.minecraft.world.level.GameRules;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;

@EventBusSubscriber
public class GalnonorModGameRules {
	/**
	 * Stays null until common setup runs, so reads before then get null.
	 */
	public static GameRules.Key<GameRules.BooleanValue> INFANTRY_DEV;

	@SubscribeEvent
	public static void registerGameRules(FMLCommonSetupEvent event) {
		INFANTRY_DEV = GameRules.register("infantryDev", GameRules.Category.MISC, GameRules.BooleanValue.create(false));
	}
}
