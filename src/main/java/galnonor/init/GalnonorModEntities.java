/*
 * Declares the mod's entity types and passes the infantry's spawn rules and attributes to the game
 * through two registration events. Each type is registered under galnonor:<name> by the register
 * helper, which waits to build the type until the entity registry fires. The infantry's attribute
 * set comes from InfantryEntity.createAttributes.
 */
package galnonor.init;

import galnonor.entity.BloodMagicProjectileEntity;
import galnonor.entity.EarthshatterProjectileEntity;
import galnonor.entity.FirestormProjectileEntity;
import galnonor.entity.InfantryEntity;
import galnonor.entity.WaterstormProjectileEntity;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * The annotation subscribes the static event methods below, and they run only after the entity
 * registry has filled the holders they read.
 */
@EventBusSubscriber
public class GalnonorModEntities {
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(Registries.ENTITY_TYPE, "galnonor");
	/**
	 * The infantry is a creature-category mob, 0.6 wide and 1.8 tall, the same size as a player.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<InfantryEntity>> INFANTRY = register("infantry", EntityType.Builder.of(InfantryEntity::new, MobCategory.CREATURE).sized(0.6f, 1.8f));
	/**
	 * Each projectile type is a misc entity with a 0.5 by 0.5 hitbox.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<BloodMagicProjectileEntity>> BLOOD_MAGIC_PROJECTILE = register("blood_magic_projectile",
			EntityType.Builder.<BloodMagicProjectileEntity>of(BloodMagicProjectileEntity::new, MobCategory.MISC).sized(0.5f, 0.5f));
	public static final DeferredHolder<EntityType<?>, EntityType<FirestormProjectileEntity>> FIRESTORM_PROJECTILE = register("firestorm_projectile",
			EntityType.Builder.<FirestormProjectileEntity>of(FirestormProjectileEntity::new, MobCategory.MISC).sized(0.5f, 0.5f));
	public static final DeferredHolder<EntityType<?>, EntityType<WaterstormProjectileEntity>> WATERSTORM_PROJECTILE = register("waterstorm_projectile",
			EntityType.Builder.<WaterstormProjectileEntity>of(WaterstormProjectileEntity::new, MobCategory.MISC).sized(0.5f, 0.5f));
	public static final DeferredHolder<EntityType<?>, EntityType<EarthshatterProjectileEntity>> EARTHSHATTER_PROJECTILE = register("earthshatter_projectile",
			EntityType.Builder.<EarthshatterProjectileEntity>of(EarthshatterProjectileEntity::new, MobCategory.MISC).sized(0.5f, 0.5f));

	/**
	 * The builder is only built when the registry fires, under the key "galnonor:<name>".
	 */
	private static <T extends Entity> DeferredHolder<EntityType<?>, EntityType<T>> register(String name, EntityType.Builder<T> builder) {
		// The resource key is built from the same name passed to REGISTRY.register, so the type's
		// own key matches its registry entry, for example "infantry" gives galnonor:infantry.
		return REGISTRY.register(name, () -> builder.build(ResourceKey.create(Registries.ENTITY_TYPE, ResourceLocation.fromNamespaceAndPath("galnonor", name))));
	}

	@SubscribeEvent
	public static void init(RegisterSpawnPlacementsEvent event) {
		// The spawn placement rules live in InfantryEntity.init; this method only passes the event
		// along.
		InfantryEntity.init(event);
	}

	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		// The infantry type gets its attribute map here; living entities need one registered
		// before the game can create them.
		event.put(INFANTRY.get(), InfantryEntity.createAttributes().build());
	}
}
