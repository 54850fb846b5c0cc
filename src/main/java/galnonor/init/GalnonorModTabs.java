/*
 * Registers one creative tab under the "galnonor" namespace and also slots many of the same items
 * and blocks into built-in creative tabs. The custom tab is a deferred entry whose icon and
 * contents are suppliers, so item and block holders from GalnonorModItems and GalnonorModBlocks
 * are read only when the tab is drawn or filled, not while this class loads. The static event
 * handler runs once for each tab being built and picks which items to add by comparing that tab's
 * key with the vanilla tab constants.
 */
package galnonor.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

@EventBusSubscriber
public class GalnonorModTabs {
	/**
	 * Entries added here are created only once this register is attached to the mod event bus; the
	 * namespace makes the tab id galnonor:infantry_tab.
	 */
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "galnonor");
	/**
	 * The icon is a lambda so the commander item holder is resolved when the icon is shown, after
	 * items exist. The displayItems lambda runs each time the tab's contents are built, and the
	 * order of its accept calls is the order players see.
	 */
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> INFANTRY_TAB = REGISTRY.register("infantry_tab",
			() -> CreativeModeTab.builder().title(Component.translatable("item_group.galnonor.infantry_tab")).icon(() -> new ItemStack(GalnonorModItems.INFANTRY_COMMANDER.get())).displayItems((parameters, tabData) -> {
				tabData.accept(GalnonorModItems.ENCHANTED_STONEWALL.get());
				tabData.accept(GalnonorModItems.ENCHANTED_GRAND_STONEWALL.get());
				tabData.accept(GalnonorModItems.IRON_PLATE.get());
				tabData.accept(GalnonorModItems.INFANTRY_COMMANDER.get());
				// Blocks enter the tab through their item form via asItem(), because the tab takes
				// item-like entries.
				tabData.accept(GalnonorModBlocks.PATROL_SIGN.get().asItem());
				tabData.accept(GalnonorModItems.BLOOD_GLASS.get());
				tabData.accept(GalnonorModItems.CROSS.get());
				tabData.accept(GalnonorModItems.STAKE.get());
				tabData.accept(GalnonorModItems.WORLD_TREE_SEED.get());
				tabData.accept(GalnonorModBlocks.MYSTIC_BLOCK.get().asItem());
				tabData.accept(GalnonorModBlocks.HELLFIRE_BLOCK.get().asItem());
				// These two procedural stonewalls, the dev spawner, tribal armor, scroll, magic
				// stone, chalices, ruff helmet and golden junk appear only in this custom tab, not
				// in any vanilla tab below.
				tabData.accept(GalnonorModItems.ENCHANTED_STONEWALL_PROCEDURAL.get());
				tabData.accept(GalnonorModItems.ENCHANTED_GRAND_STONEWALL_PROCEDURAL.get());
				tabData.accept(GalnonorModBlocks.DEV_SPAWNER_BLOCK.get().asItem());
				tabData.accept(GalnonorModItems.TRIBAL_HELMET.get());
				tabData.accept(GalnonorModItems.TRIBAL_CHESTPLATE.get());
				tabData.accept(GalnonorModItems.TRIBAL_LEGGINGS.get());
				tabData.accept(GalnonorModItems.MANA_POTION.get());
				tabData.accept(GalnonorModItems.MYSTERIOUS_POTION.get());
				tabData.accept(GalnonorModItems.STAFF.get());
				tabData.accept(GalnonorModItems.SCROLL.get());
				tabData.accept(GalnonorModBlocks.MAGIC_WORKBENCH.get().asItem());
				tabData.accept(GalnonorModItems.MAGIC_STONE.get());
				tabData.accept(GalnonorModBlocks.MAGIC_ORE.get().asItem());
				tabData.accept(GalnonorModBlocks.DEEPSLATE_MAGIC_ORE.get().asItem());
				tabData.accept(GalnonorModBlocks.MAGIC_STONE_BLOCK.get().asItem());
				tabData.accept(GalnonorModItems.LEAF.get());
				tabData.accept(GalnonorModItems.MAGIC_SWORD.get());
				tabData.accept(GalnonorModItems.HEALTH_POTION.get());
				tabData.accept(GalnonorModItems.RING.get());
				tabData.accept(GalnonorModItems.GOLDEN_CHALICE.get());
				tabData.accept(GalnonorModItems.SILVER_CHALICE.get());
				tabData.accept(GalnonorModItems.RUFF_HELMET.get());
				tabData.accept(GalnonorModItems.FULLPLATE_HELMET.get());
				tabData.accept(GalnonorModItems.FULLPLATE_CHESTPLATE.get());
				tabData.accept(GalnonorModItems.FULLPLATE_LEGGINGS.get());
				tabData.accept(GalnonorModItems.CROWN_HELMET.get());
				tabData.accept(GalnonorModItems.GOLDEN_JUNK.get());
				tabData.accept(GalnonorModItems.ROYAL_CLOAK_CHESTPLATE.get());
				// Infantry family register and the infantry spawn egg are absent from this list,
				// so they show only in vanilla tabs.
				tabData.accept(GalnonorModItems.MEAD.get());
			}).build());

	@SubscribeEvent
	public static void buildTabContentsVanilla(BuildCreativeModeTabContentsEvent tabData) {
		if (tabData.getTabKey() == CreativeModeTabs.TOOLS_AND_UTILITIES) {
			tabData.accept(GalnonorModItems.ENCHANTED_STONEWALL.get());
			tabData.accept(GalnonorModItems.ENCHANTED_GRAND_STONEWALL.get());
			tabData.accept(GalnonorModItems.INFANTRY_COMMANDER.get());
			tabData.accept(GalnonorModItems.INFANTRY_FAMILY_REGISTER.get());
			tabData.accept(GalnonorModItems.CROSS.get());
			tabData.accept(GalnonorModItems.STAKE.get());
			tabData.accept(GalnonorModItems.WORLD_TREE_SEED.get());
			// Staff is also added under COMBAT, so it shows in two vanilla tabs.
			tabData.accept(GalnonorModItems.STAFF.get());
			tabData.accept(GalnonorModItems.RING.get());
		} else if (tabData.getTabKey() == CreativeModeTabs.INGREDIENTS) {
			tabData.accept(GalnonorModItems.IRON_PLATE.get());
			tabData.accept(GalnonorModItems.LEAF.get());
		} else if (tabData.getTabKey() == CreativeModeTabs.SPAWN_EGGS) {
			// The spawn egg is placed only here and never in the custom tab.
			tabData.accept(GalnonorModItems.INFANTRY_SPAWN_EGG.get());
		} else if (tabData.getTabKey() == CreativeModeTabs.FUNCTIONAL_BLOCKS) {
			tabData.accept(GalnonorModBlocks.PATROL_SIGN.get().asItem());
			tabData.accept(GalnonorModBlocks.MYSTIC_BLOCK.get().asItem());
			tabData.accept(GalnonorModBlocks.HELLFIRE_BLOCK.get().asItem());
			tabData.accept(GalnonorModBlocks.MAGIC_WORKBENCH.get().asItem());
		} else if (tabData.getTabKey() == CreativeModeTabs.FOOD_AND_DRINKS) {
			tabData.accept(GalnonorModItems.BLOOD_GLASS.get());
			tabData.accept(GalnonorModItems.MANA_POTION.get());
			tabData.accept(GalnonorModItems.MYSTERIOUS_POTION.get());
			tabData.accept(GalnonorModItems.HEALTH_POTION.get());
			tabData.accept(GalnonorModItems.MEAD.get());
		} else if (tabData.getTabKey() == CreativeModeTabs.COMBAT) {
			tabData.accept(GalnonorModItems.STAFF.get());
			tabData.accept(GalnonorModItems.MAGIC_SWORD.get());
			tabData.accept(GalnonorModItems.FULLPLATE_HELMET.get());
			tabData.accept(GalnonorModItems.FULLPLATE_CHESTPLATE.get());
			tabData.accept(GalnonorModItems.FULLPLATE_LEGGINGS.get());
			tabData.accept(GalnonorModItems.CROWN_HELMET.get());
			tabData.accept(GalnonorModItems.ROYAL_CLOAK_CHESTPLATE.get());
		} else if (tabData.getTabKey() == CreativeModeTabs.BUILDING_BLOCKS) {
			// Ores and the magic stone block go into building blocks, while the magic workbench
			// sits under functional blocks.
			tabData.accept(GalnonorModBlocks.MAGIC_ORE.get().asItem());
			tabData.accept(GalnonorModBlocks.DEEPSLATE_MAGIC_ORE.get().asItem());
			tabData.accept(GalnonorModBlocks.MAGIC_STONE_BLOCK.get().asItem());
		}
	}
}
