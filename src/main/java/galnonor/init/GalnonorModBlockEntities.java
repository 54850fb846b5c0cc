/*
 * Registers the workbench block entity type and exposes its slots as an item-handler capability.
 * The type's supplier looks up the workbench block only when it runs, so the block must already be
 * registered. The capability hands out the entity's live ItemStackHandler.
 */
package galnonor.init;

import galnonor.block.entity.MagicWorkbenchBlockEntity;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

@EventBusSubscriber
public class GalnonorModBlockEntities {
	public static final DeferredRegister<BlockEntityType<?>> REGISTRY = DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "galnonor");
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<MagicWorkbenchBlockEntity>> MAGIC_WORKBENCH = REGISTRY.register("magic_workbench",
			() -> new BlockEntityType<>(MagicWorkbenchBlockEntity::new, GalnonorModBlocks.MAGIC_WORKBENCH.get()));

	/**
	 * The workbench's two slots (0 the item, 1 the scroll) are what SetSpellProcedure reads and writes.
	 */
	@SubscribeEvent
	public static void registerCapabilities(RegisterCapabilitiesEvent event) {
		// The side argument is ignored, so every face, and a null side too, reaches the same two
		// slots.
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, MAGIC_WORKBENCH.get(), (blockEntity, side) -> blockEntity.getItems());
	}
}
