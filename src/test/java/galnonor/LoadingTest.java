/*
 * Checks that loading the mod registers what the rest of the mod relies on: every registered
 * holder resolves, the creative tabs hold the expected items in a fixed order, and the client side
 * has entity renderers, layers, particle providers with existing textures, menu screens and item
 * model properties. The first test walks the public fields of ten init classes by reflection, so
 * adding or removing a holder field changes the expected count. The private helpers look up
 * creative tabs by id and turn their display items into item registry paths for comparison.
 */
package galnonor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import galnonor.client.renderer.InfantryRenderer;
import galnonor.entity.InfantryEntity;
import galnonor.init.GalnonorModAttributes;
import galnonor.init.GalnonorModEntities;
import galnonor.init.GalnonorModGameRules;
import galnonor.init.GalnonorModMenus;
import galnonor.init.GalnonorModParticleTypes;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.client.renderer.item.properties.numeric.RangeSelectItemModelProperty;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterRangeSelectItemModelPropertyEvent;
import net.neoforged.neoforge.registries.DeferredHolder;

class LoadingTest extends ModTest {
	/**
	 * Suffixes for the init class names; each one is appended to galnonor.init.GalnonorMod, so
	 * "Blocks" names galnonor.init.GalnonorModBlocks.
	 */
	private static final String[] INIT = { "Blocks", "BlockEntities", "Items", "Entities", "MobEffects", "Sounds", "ParticleTypes", "Attributes", "Menus", "Tabs" };

	@Test
	void loadResolvesEveryEntryTheGameRuleAndManaOnEveryLivingType() throws Exception {
		// Counts the DeferredHolder fields across all ten classes; public fields of any other type
		// are skipped by the instanceof check below.
		int entries = 0;
		for (String name : INIT)
			for (Field field : Class.forName("galnonor.init.GalnonorMod" + name).getFields())
				if (field.get(null) instanceof DeferredHolder<?, ?> holder) {
					// Calling get() makes each holder resolve its registry entry, and the holder's
					// id is the failure message, so a missing entry is named in the report.
					assertNotNull(holder.get(), holder.getId().toString());
					entries++;
				}
		// The total over all ten init classes, so it must change whenever a public holder field is
		// added to or removed from any of them.
		assertEquals(78, entries);
		assertEquals("infantryDev", GalnonorModGameRules.INFANTRY_DEV.getId());
		// A fresh world is expected to start with the infantryDev rule switched off.
		assertFalse(level.getGameRules().getBoolean(GalnonorModGameRules.INFANTRY_DEV));
		assertTrue(DefaultAttributes.SUPPLIERS.containsKey(GalnonorModEntities.INFANTRY.get()));
		// Builds an AttributeMap from every default-attribute supplier, vanilla types included,
		// and requires mana on each at a value of 100, so mana must be added to every living type,
		// not only the infantry.
		DefaultAttributes.SUPPLIERS.values().forEach(supplier -> assertEquals(100, new AttributeMap(supplier).getInstance(GalnonorModAttributes.MANA_ATTRIBUTE).getValue()));
	}

	@Test
	void creativeTabsListTheEntriesInTheCodesOrder() {
		// Exact order matters: contents returns registry paths in the tab's display order, so
		// reordering the items the tab adds breaks this list.
		assertEquals(List.of("enchanted_stonewall", "enchanted_grand_stonewall", "iron_plate", "infantry_commander", "patrol_sign", "blood_glass", "cross", "stake", "world_tree_seed",
				"mystic_block", "hellfire_block", "enchanted_stonewall_procedural", "enchanted_grand_stonewall_procedural", "dev_spawner_block", "tribal_helmet", "tribal_chestplate",
				"tribal_leggings", "mana_potion", "mysterious_potion", "staff", "scroll", "magic_workbench", "magic_stone", "magic_ore", "deepslate_magic_ore", "magic_stone_block", "leaf",
				"magic_sword", "health_potion", "ring", "golden_chalice", "silver_chalice", "ruff_helmet", "fullplate_helmet", "fullplate_chestplate", "fullplate_leggings", "crown_helmet",
				"golden_junk", "royal_cloak_chestplate", "mead"), contents("galnonor:infantry_tab"));
		// The tab's title is expected to come out as its translation key string.
		assertEquals("item_group.galnonor.infantry_tab", tab("galnonor:infantry_tab").getDisplayName().getString());
		// Vanilla tabs are addressed by path alone; ResourceLocation.parse gives an id with no
		// namespace the minecraft namespace.
		assertEquals(List.of("infantry_spawn_egg"), contents("spawn_eggs"));
		assertEquals(List.of("iron_plate", "leaf"), contents("ingredients"));
		assertEquals(List.of("blood_glass", "mana_potion", "mysterious_potion", "health_potion", "mead"), contents("food_and_drinks"));
		assertEquals(List.of("magic_ore", "deepslate_magic_ore", "magic_stone_block"), contents("building_blocks"));
		assertEquals(List.of("patrol_sign", "mystic_block", "hellfire_block", "magic_workbench"), contents("functional_blocks"));
		// For these two tabs only the number of added stacks is checked, not which items they are.
		assertEquals(9, contents("tools_and_utilities").size());
		assertEquals(7, contents("combat").size());
	}

	@Test
	void clientRegistersRenderersLayersParticlesScreensAndModelProperties() {
		// Five renderers and four layer definitions must end up in the registration event's maps.
		assertEquals(5, EntityRenderersEvent.RegisterRenderers.RENDERERS.size());
		assertEquals(4, EntityRenderersEvent.RegisterLayerDefinitions.LAYERS.size());
		// Only fields whose declared type is exactly DeferredHolder are checked; a field declared
		// as a subclass of it would be passed over.
		for (Field field : GalnonorModParticleTypes.class.getFields())
			if (field.getType() == DeferredHolder.class) {
				DeferredHolder<?, ?> type = holder(field);
				// Looks up the provider the mod registered for this particle type in the particle
				// engine; a type with no provider gives no provider here and the next line fails.
				@SuppressWarnings("unchecked")
				ParticleProvider<SimpleParticleType> provider = (ParticleProvider<SimpleParticleType>) Minecraft.getInstance().particleEngine.providers.get(type.get());
				// Creates a particle with no level, at (0, 1, 0) and with zero speed; the cast
				// fails if a provider returns something other than a TextureSheetParticle.
				TextureSheetParticle particle = (TextureSheetParticle) provider.createParticle((SimpleParticleType) type.get(), null, 0, 1, 0, 0, 0, 0);
				// The sprite must be named after the particle id, so tribal_leaf must give
				// galnonor:textures/particle/tribal_leaf.png.
				assertEquals("galnonor:textures/particle/" + type.getId().getPath() + ".png", particle.sprite.toString());
				// The texture must also exist on the classpath: tribal_leaf is looked up as
				// /assets/galnonor/textures/particle/tribal_leaf.png.
				assertNotNull(getClass().getResource("/assets/galnonor/" + particle.sprite.getPath()), field.getName());
			}
		// Both mod menus need a screen bound to them, or opening them on the client would show
		// nothing.
		assertTrue(MenuScreens.SCREENS.containsKey(GalnonorModMenus.MAGIC_MENU.get()) && MenuScreens.SCREENS.containsKey(GalnonorModMenus.INFANTRY_INVENTORY.get()));

		// A freshly created infantry, never ticked, whose render state is extracted with a partial
		// tick of 0.
		InfantryEntity infantry = GalnonorModEntities.INFANTRY.get().create(level, EntitySpawnReason.COMMAND);
		InfantryRenderer renderer = (InfantryRenderer) EntityRenderersEvent.RegisterRenderers.RENDERERS.get(GalnonorModEntities.INFANTRY.get()).create(new EntityRendererProvider.Context());
		HumanoidRenderState state = renderer.createRenderState();
		renderer.extractRenderState(infantry, state, 0);
		// With that fresh entity, the renderer is expected to pick the first skin texture.
		assertEquals("galnonor:textures/entities/skin_1.png", renderer.getTextureLocation(state).toString());

		// Each key is "<item>/<property>": the text before the slash names the item and the whole
		// key names the property, both in the galnonor namespace. The value is what the property
		// gives after the custom data below is set.
		Map<String, Float> expected = Map.of("blood_glass/blood", 2f, "scroll/scroll_contents", 1f, "magic_sword/variation", 3f, "ring/variation", 3f, "golden_chalice/variation", 3f,
				"silver_chalice/variation", 3f, "golden_junk/variation", 3f);
		// Seven properties must be registered, one for each entry in expected.
		assertEquals(7, RegisterRangeSelectItemModelPropertyEvent.PROPERTIES.size());
		expected.forEach((id, value) -> {
			// For "blood_glass/blood" this makes a galnonor:blood_glass stack and looks up
			// property galnonor:blood_glass/blood.
			ItemStack stack = new ItemStack(BuiltInRegistries.ITEM.getValue(ResourceLocation.parse("galnonor:" + id.substring(0, id.indexOf('/')))));
			RangeSelectItemModelProperty property = RegisterRangeSelectItemModelPropertyEvent.PROPERTIES.get(ResourceLocation.parse("galnonor:" + id)).value();
			// A stack with no custom data must give 0 for every property.
			assertEquals(0f, property.get(stack, null, null, 0), id);
			// Writes all four keys at once so that one stack serves every property; the expected
			// values say that blood_glass/blood gives 2, scroll/scroll_contents gives 1 and each
			// variation property gives 3 after this.
			CustomData.update(DataComponents.CUSTOM_DATA, stack, tag -> {
				tag.putDouble("variation", 3);
				tag.putString("spell", "Fireball");
				tag.putBoolean("blood", true);
				tag.putBoolean("holy", true);
			});
			assertEquals(value, property.get(stack, null, null, 0), id);
		});
	}

	/**
	 * Reads a static field, hence the null receiver, and rethrows an access failure as an
	 * unchecked exception so that it can be called from a loop without a throws clause.
	 */
	private static DeferredHolder<?, ?> holder(Field field) {
		try {
			return (DeferredHolder<?, ?>) field.get(null);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Looks a creative tab up by its full id; a bare path such as "combat" resolves to the
	 * minecraft namespace.
	 */
	private static CreativeModeTab tab(String id) {
		return BuiltInRegistries.CREATIVE_MODE_TAB.getValue(ResourceLocation.parse(id));
	}

	/**
	 * Maps each displayed stack to its item's path with the namespace dropped, so items from
	 * different mods that share a path would look the same here.
	 */
	private static List<String> contents(String tab) {
		return tab(tab).getDisplayItems().stream().map(stack -> BuiltInRegistries.ITEM.getKey(stack.getItem()).getPath()).toList();
	}
}
