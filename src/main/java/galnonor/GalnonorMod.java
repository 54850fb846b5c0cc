/*
 * Entry point for the mod with id galnonor. The loader builds it with the mod event bus, and the
 * constructor passes that bus to each of the mod's deferred registers so their entries are added
 * when the game's registry events fire. The logger is public and static for other classes to
 * share.
 */
package galnonor;

import galnonor.init.GalnonorModAttributes;
import galnonor.init.GalnonorModBlockEntities;
import galnonor.init.GalnonorModBlocks;
import galnonor.init.GalnonorModEntities;
import galnonor.init.GalnonorModItems;
import galnonor.init.GalnonorModMenus;
import galnonor.init.GalnonorModMobEffects;
import galnonor.init.GalnonorModParticleTypes;
import galnonor.init.GalnonorModSounds;
import galnonor.init.GalnonorModTabs;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

@Mod("galnonor")
public class GalnonorMod {
	/**
	 * Logger named after this class, shared by the whole mod.
	 */
	public static final Logger LOGGER = LogManager.getLogger(GalnonorMod.class);

	/**
	 * Attaches every deferred register to the mod bus, so their entries are created when registration runs.
	 */
	public GalnonorMod(IEventBus modEventBus) {
		// Each register is driven by its own registry's event, so this call order does not decide
		// when entries are created.
		GalnonorModSounds.REGISTRY.register(modEventBus);
		GalnonorModBlocks.REGISTRY.register(modEventBus);
		GalnonorModBlockEntities.REGISTRY.register(modEventBus);
		GalnonorModItems.REGISTRY.register(modEventBus);
		GalnonorModEntities.REGISTRY.register(modEventBus);
		GalnonorModTabs.REGISTRY.register(modEventBus);
		GalnonorModMobEffects.REGISTRY.register(modEventBus);
		GalnonorModParticleTypes.REGISTRY.register(modEventBus);
		GalnonorModMenus.REGISTRY.register(modEventBus);
		GalnonorModAttributes.REGISTRY.register(modEventBus);
	}
}
