/*
 * Binds the renderer for each mod entity type on the client. Infantry uses its own renderer, and
 * the four projectiles use ThrownItemRenderer.
 */
package galnonor.init;

import galnonor.client.renderer.InfantryRenderer;

import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

@EventBusSubscriber(Dist.CLIENT)
public class GalnonorModEntityRenderers {
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// Calling get on the holders is allowed here because entity types are registered before
		// this event fires.
		event.registerEntityRenderer(GalnonorModEntities.INFANTRY.get(), InfantryRenderer::new);
		// ThrownItemRenderer draws the projectile as a flat item sprite facing the camera, taken
		// from the item the entity supplies.
		event.registerEntityRenderer(GalnonorModEntities.BLOOD_MAGIC_PROJECTILE.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(GalnonorModEntities.FIRESTORM_PROJECTILE.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(GalnonorModEntities.WATERSTORM_PROJECTILE.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(GalnonorModEntities.EARTHSHATTER_PROJECTILE.get(), ThrownItemRenderer::new);
	}
}
