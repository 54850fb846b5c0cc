package galnonor.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

@EventBusSubscriber
public class GalnonorModTabs {
	/**
	 * Holders below only resolve after REGISTRY is attached to the mod event bus; calling get()
	 * earlier fails.
	 */
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "galnonor");
	/**
	 * The icon and contents are lambdas so that item holders are read only when the tab is built,
	 * after items are registered.
	 */
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> INFANTRY_TAB = REGISTRY.register("infantry_tab",
			() -> CreativeModeTab.builder().title(Component.translatable("item_group.galnonor.infantry_tab")).icon(() -> new ItemStack((ItemLike) GalnonorModItems.INFANTRY_COMMANDER.get())).displayItems((parameters, tabData) -> {
				// Accept order is display order. Vanilla throws if the same stack is accepted
				// twice in one tab, so list each entry once.
				tabData.accept((ItemLike) GalnonorModItems.ENCHANTED_STONEWALL.get());
				tabData.accept((ItemLike) GalnonorModItems.ENCHANTED_GRAND_STONEWALL.get());
				tabData.accept((ItemLike) GalnonorModItems.IRON_PLATE.get());
				tabData.accept((ItemLike) GalnonorModItems.INFANTRY_COMMANDER.get());
				// Blocks appear through their item, so each needs a registered BlockItem to show
				// up.
				tabData.accept(((Block) GalnonorModBlocks.PATROL_SIGN.get()).asItem());
				tabData.accept((ItemLike) GalnonorModItems.BLOOD_GLASS.get());
				tabData.accept((ItemLike) GalnonorModItems.CROSS.get());
				tabData.accept((ItemLike) GalnonorModItems.STAKE.get());
				tabData.accept((ItemLike) GalnonorModItems.WORLD_TREE_SEED.get());
				tabData.accept(((Block) GalnonorModBlocks.MYSTIC_BLOCK.get()).asItem());
				tabData.accept(((Block) GalnonorModBlocks.HELLFIRE_BLOCK.get()).asItem());
				tabData.accept((ItemLike) GalnonorModItems.ENCHANTED_STONEWALL_PROCEDURAL.get());
				tabData.accept((ItemLike) GalnonorModItems.ENCHANTED_GRAND_STONEWALL_PROCEDURAL.get());
				tabData.accept(((Block) GalnonorModBlocks.DEV_SPAWNER_BLOCK.get()).asItem());
				tabData.accept((ItemLike) GalnonorModItems.TRIBAL_HELMET.get());
				tabData.accept((ItemLike) GalnonorModItems.TRIBAL_CHESTPLATE.get());
				tabData.accept((ItemLike) GalnonorModItems.TRIBAL_LEGGINGS.get());
				tabData.accept((ItemLike) GalnonorModItems.MANA_POTION.get());
				tabData.accept((ItemLike) GalnonorModItems.MYSTERIOUS_POTION.get());
				tabData.accept((ItemLike) GalnonorModItems.STAFF.get());
				tabData.accept((ItemLike) GalnonorModItems.SCROLL.get());
				tabData.accept(((Block) GalnonorModBlocks.MAGIC_WORKBENCH.get()).asItem());
				tabData.accept((ItemLike) GalnonorModItems.MAGIC_STONE.get());
				tabData.accept(((Block) GalnonorModBlocks.MAGIC_ORE.get()).asItem());
				tabData.accept(((Block) GalnonorModBlocks.DEEPSLATE_MAGIC_ORE.get()).asItem());
				tabData.accept(((Block) GalnonorModBlocks.MAGIC_STONE_BLOCK.get()).asItem());
				tabData.accept((ItemLike) GalnonorModItems.LEAF.get());
				tabData.accept((ItemLike) GalnonorModItems.MAGIC_SWORD.get());
				tabData.accept((ItemLike) GalnonorModItems.HEALTH_POTION.get());
				tabData.accept((ItemLike) GalnonorModItems.RING.get());
				tabData.accept((ItemLike) GalnonorModItems.GOLDEN_CHALICE.get());
				tabData.accept((ItemLike) GalnonorModItems.SILVER_CHALICE.get());
				tabData.accept((ItemLike) GalnonorModItems.RUFF_HELMET.get());
				tabData.accept((ItemLike) GalnonorModItems.FULLPLATE_HELMET.get());
				tabData.accept((ItemLike) GalnonorModItems.FULLPLATE_CHESTPLATE.get());
				tabData.accept((ItemLike) GalnonorModItems.FULLPLATE_LEGGINGS.get());
				tabData.accept((ItemLike) GalnonorModItems.CROWN_HELMET.get());
				tabData.accept((ItemLike) GalnonorModItems.GOLDEN_JUNK.get());
				tabData.accept((ItemLike) GalnonorModItems.ROYAL_CLOAK_CHESTPLATE.get());
				tabData.accept((ItemLike) GalnonorModItems.MEAD.get());
			}).build());

	/**
	 * Runs once for every tab being built, and adds entries only to the matched vanilla tabs.
	 * INFANTRY_FAMILY_REGISTER and INFANTRY_SPAWN_EGG appear only here, not in INFANTRY_TAB.
	 */
	@SubscribeEvent
	public static void buildTabContentsVanilla(BuildCreativeModeTabContentsEvent tabData) {
		// Identity comparison works because vanilla interns ResourceKey instances.
		if (tabData.getTabKey() == CreativeModeTabs.TOOLS_AND_UTILITIES) {
			tabData.accept((ItemLike) GalnonorModItems.ENCHANTED_STONEWALL.get());
			tabData.accept((ItemLike) GalnonorModItems.ENCHANTED_GRAND_STONEWALL.get());
			tabData.accept((ItemLike) GalnonorModItems.INFANTRY_COMMANDER.get());
			tabData.accept((ItemLike) GalnonorModItems.INFANTRY_FAMILY_REGISTER.get());
			tabData.accept((ItemLike) GalnonorModItems.CROSS.get());
			tabData.accept((ItemLike) GalnonorModItems.STAKE.get());
			tabData.accept((ItemLike) GalnonorModItems.WORLD_TREE_SEED.get());
			tabData.accept((ItemLike) GalnonorModItems.STAFF.get());
			tabData.accept((ItemLike) GalnonorModItems.RING.get());
		} else if (tabData.getTabKey() == CreativeModeTabs.INGREDIENTS) {
			tabData.accept((ItemLike) GalnonorModItems.IRON_PLATE.get());
			tabData.accept((ItemLike) GalnonorModItems.LEAF.get());
		} else if (tabData.getTabKey() == CreativeModeTabs.SPAWN_EGGS) {
			tabData.accept((ItemLike) GalnonorModItems.INFANTRY_SPAWN_EGG.get());
		} else if (tabData.getTabKey() == CreativeModeTabs.FUNCTIONAL_BLOCKS) {
			tabData.accept(((Block) GalnonorModBlocks.PATROL_SIGN.get()).asItem());
			tabData.accept(((Block) GalnonorModBlocks.MYSTIC_BLOCK.get()).asItem());
			tabData.accept(((Block) GalnonorModBlocks.HELLFIRE_BLOCK.get()).asItem());
			tabData.accept(((Block) GalnonorModBlocks.MAGIC_WORKBENCH.get()).asItem());
		} else if (tabData.getTabKey() == CreativeModeTabs.FOOD_AND_DRINKS) {
			tabData.accept((ItemLike) GalnonorModItems.BLOOD_GLASS.get());
			tabData.accept((ItemLike) GalnonorModItems.MANA_POTION.get());
			tabData.accept((ItemLike) GalnonorModItems.MYSTERIOUS_POTION.get());
			tabData.accept((ItemLike) GalnonorModItems.HEALTH_POTION.get());
			tabData.accept((ItemLike) GalnonorModItems.MEAD.get());
		} else if (tabData.getTabKey() == CreativeModeTabs.COMBAT) {
			// STAFF is also in TOOLS_AND_UTILITIES. Listing it in several tabs is fine; only a
			// repeat within one tab is rejected.
			tabData.accept((ItemLike) GalnonorModItems.STAFF.get());
			tabData.accept((ItemLike) GalnonorModItems.MAGIC_SWORD.get());
			tabData.accept((ItemLike) GalnonorModItems.FULLPLATE_HELMET.get());
			tabData.accept((ItemLike) GalnonorModItems.FULLPLATE_CHESTPLATE.get());
			tabData.accept((ItemLike) GalnonorModItems.FULLPLATE_LEGGINGS.get());
			tabData.accept((ItemLike) GalnonorModItems.CROWN_HELMET.get());
			tabData.accept((ItemLike) GalnonorModItems.ROYAL_CLOAK_CHESTPLATE.get());
		} else if (tabData.getTabKey() == CreativeModeTabs.BUILDING_BLOCKS) {
			tabData.accept(((Block) GalnonorModBlocks.MAGIC_ORE.get()).asItem());
			tabData.accept(((Block) GalnonorModBlocks.DEEPSLATE_MAGIC_ORE.get()).asItem());
			tabData.accept(((Block) GalnonorModBlocks.MAGIC_STONE_BLOCK.get()).asItem());
		}
	}
}
