/*
 * Renders infantry with the player humanoid model and a shadow radius of 0.5, choosing each
 * infantry's texture from its synched skin name. extractRenderState saves the entity in a field
 * that getTextureLocation reads later. The texture therefore depends on extraction running for the
 * same entity just before its texture is looked up.
 */
package galnonor.client.renderer;

import galnonor.entity.InfantryEntity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.resources.ResourceLocation;

public class InfantryRenderer extends HumanoidMobRenderer<InfantryEntity, HumanoidRenderState, HumanoidModel<HumanoidRenderState>> {
	/**
	 * The entity extracted most recently. This one field is shared by every infantry this renderer
	 * draws and is null until the first extraction.
	 */
	private InfantryEntity entity = null;

	public InfantryRenderer(EntityRendererProvider.Context context) {
		super(context, new HumanoidModel<>(context.bakeLayer(ModelLayers.PLAYER)), 0.5f);
	}

	@Override
	public HumanoidRenderState createRenderState() {
		return new HumanoidRenderState();
	}

	@Override
	public void extractRenderState(InfantryEntity entity, HumanoidRenderState state, float partialTicks) {
		super.extractRenderState(entity, state, partialTicks);
		// getTextureLocation receives only the render state, so it reads the entity stored here to
		// get the skin.
		this.entity = entity;
	}

	/**
	 * The synched skin names the texture, e.g. "skin_5" gives galnonor:textures/entities/skin_5.png.
	 */
	@Override
	public ResourceLocation getTextureLocation(HumanoidRenderState state) {
		return ResourceLocation.parse("galnonor:textures/entities/" + entity.getEntityData().get(InfantryEntity.DATA_skin) + ".png");
	}
}
