/*
 * Registers a syncable mana attribute, ranged 0 to 100 with default 100, and attaches it to every
 * living entity type offered by the attribute modification event. ManaBarOverlay reads its base
 * value.
 */
package galnonor.init;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityAttributeModificationEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

@EventBusSubscriber
public class GalnonorModAttributes {
	public static final DeferredRegister<Attribute> REGISTRY = DeferredRegister.create(BuiltInRegistries.ATTRIBUTE, "galnonor");
	/**
	 * Syncable, so clients receive the value that the overlay reads. Values are clamped to 0 to
	 * 100 and start at 100.
	 */
	public static final DeferredHolder<Attribute, Attribute> MANA_ATTRIBUTE = REGISTRY.register("mana_attribute", () -> (new RangedAttribute("attribute.galnonor.mana_attribute", 100, 0, 100)).setSyncable(true));

	@SubscribeEvent
	public static void addAttributes(EntityAttributeModificationEvent event) {
		// Loops over each type in the event, so every living entity, not just players, gets mana.
		for (EntityType<? extends LivingEntity> entity : event.getTypes()) {
			event.add(entity, MANA_ATTRIBUTE);
		}
	}
}
