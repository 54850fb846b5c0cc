/*
 * Registers the layer definitions of four client-side models at LAYER_LOCATION, the key by which
 * renderers later look up each model's baked layer. It runs only on the client.
 */
package galnonor.init;

import galnonor.client.model.Modelcrown;
import galnonor.client.model.Modelfullplate;
import galnonor.client.model.Modelroyalcloak;
import galnonor.client.model.Modelruff;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

@EventBusSubscriber(Dist.CLIENT)
public class GalnonorModModels {
	@SubscribeEvent
	public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
		// A method reference is passed, so createBodyLayer runs when the game builds layers rather
		// than during this event.
		event.registerLayerDefinition(Modelfullplate.LAYER_LOCATION, Modelfullplate::createBodyLayer);
		event.registerLayerDefinition(Modelcrown.LAYER_LOCATION, Modelcrown::createBodyLayer);
		event.registerLayerDefinition(Modelruff.LAYER_LOCATION, Modelruff::createBodyLayer);
		event.registerLayerDefinition(Modelroyalcloak.LAYER_LOCATION, Modelroyalcloak::createBodyLayer);
	}
}
