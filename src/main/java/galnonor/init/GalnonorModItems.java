/*
 * Registers every item of the "galnonor" namespace through one deferred item register, which
 * builds each item only when item registration runs. Standalone items go through register(), which
 * passes a fresh Item.Properties to the item's constructor. Block items go through block(), which
 * names the item after its block holder's id and wraps the block in a BlockItem. Fields initialize
 * from top to bottom, so REGISTRY must exist before any other field calls these helpers. The
 * nested client-only handler registers the range-select model properties that several of these
 * items use to pick a model variant.
 */
package galnonor.init;

import galnonor.block.DevSpawnerBlockBlock;
import galnonor.block.PatrolSignBlock;
import galnonor.item.BloodGlassItem;
import galnonor.item.CrossItem;
import galnonor.item.CrownItem;
import galnonor.item.DebugItem;
import galnonor.item.EnchantedGrandStonewallItem;
import galnonor.item.EnchantedGrandStonewallProceduralItem;
import galnonor.item.EnchantedStonewallItem;
import galnonor.item.EnchantedStonewallProceduralItem;
import galnonor.item.FullplateItem;
import galnonor.item.GoldenChaliceItem;
import galnonor.item.GoldenJunkItem;
import galnonor.item.HealthPotionItem;
import galnonor.item.InfantryCommanderItem;
import galnonor.item.InfantryFamilyRegisterItem;
import galnonor.item.IronPlateItem;
import galnonor.item.LeafItem;
import galnonor.item.MagicStoneItem;
import galnonor.item.MagicSwordItem;
import galnonor.item.ManaPotionItem;
import galnonor.item.MeadItem;
import galnonor.item.MysteriousPotionItem;
import galnonor.item.RingItem;
import galnonor.item.RoyalCloakItem;
import galnonor.item.RuffItem;
import galnonor.item.ScrollItem;
import galnonor.item.SilverChaliceItem;
import galnonor.item.StaffItem;
import galnonor.item.StakeItem;
import galnonor.item.TribalItem;
import galnonor.item.WorldTreeSeedItem;

import java.util.function.Function;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.level.block.Block;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterRangeSelectItemModelPropertyEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Item registry for the "galnonor" namespace. Every field below is only a deferred handle, so
 * calling get() on one before item registration has run fails.
 */
public class GalnonorModItems {
	/**
	 * REGISTRY must stay the first field: static initializers run in text order, and every field
	 * below dereferences it through register() or block(), so moving it down would give a
	 * NullPointerException during class initialization.
	 */
	public static final DeferredRegister.Items REGISTRY = DeferredRegister.createItems("galnonor");
	public static final DeferredItem<Item> ENCHANTED_STONEWALL = register("enchanted_stonewall", EnchantedStonewallItem::new);
	public static final DeferredItem<Item> ENCHANTED_GRAND_STONEWALL = register("enchanted_grand_stonewall", EnchantedGrandStonewallItem::new);
	public static final DeferredItem<Item> IRON_PLATE = register("iron_plate", IronPlateItem::new);
	/**
	 * GalnonorModEntities.INFANTRY.get() sits inside the factory, so the entity holder is resolved
	 * only when the item is built, not when this class initializes.
	 */
	public static final DeferredItem<Item> INFANTRY_SPAWN_EGG = register("infantry_spawn_egg", p -> new SpawnEggItem(GalnonorModEntities.INFANTRY.get(), p));
	public static final DeferredItem<Item> INFANTRY_COMMANDER = register("infantry_commander", InfantryCommanderItem::new);
	/**
	 * This block item is built through register(), so its name comes from the string given here
	 * rather than from a block holder id as in block().
	 */
	public static final DeferredItem<Item> PATROL_SIGN = register("patrol_sign", PatrolSignBlock.Item::new);
	public static final DeferredItem<Item> DEBUG = register("debug", DebugItem::new);
	public static final DeferredItem<Item> INFANTRY_FAMILY_REGISTER = register("infantry_family_register", InfantryFamilyRegisterItem::new);
	public static final DeferredItem<Item> BLOOD_GLASS = register("blood_glass", BloodGlassItem::new);
	public static final DeferredItem<Item> CROSS = register("cross", CrossItem::new);
	public static final DeferredItem<Item> STAKE = register("stake", StakeItem::new);
	public static final DeferredItem<Item> WORLD_TREE_SEED = register("world_tree_seed", WorldTreeSeedItem::new);
	/**
	 * The item's name is the path of the block holder's id, so a block registered as
	 * galnonor:hellfire_block yields an item with path hellfire_block and the two always match.
	 */
	public static final DeferredItem<Item> MYSTIC_BLOCK = block(GalnonorModBlocks.MYSTIC_BLOCK, new Item.Properties().rarity(Rarity.EPIC).fireResistant());
	public static final DeferredItem<Item> HELLFIRE_BLOCK = block(GalnonorModBlocks.HELLFIRE_BLOCK, new Item.Properties().rarity(Rarity.EPIC).fireResistant());
	public static final DeferredItem<Item> ENCHANTED_STONEWALL_PROCEDURAL = register("enchanted_stonewall_procedural", EnchantedStonewallProceduralItem::new);
	public static final DeferredItem<Item> ENCHANTED_GRAND_STONEWALL_PROCEDURAL = register("enchanted_grand_stonewall_procedural", EnchantedGrandStonewallProceduralItem::new);
	/**
	 * register() always supplies plain properties, so rarity and fire resistance are chained onto
	 * p inside the factory; properties set outside the factory would never reach this item.
	 */
	public static final DeferredItem<Item> DEV_SPAWNER_BLOCK = register("dev_spawner_block", p -> new DevSpawnerBlockBlock.Item(p.rarity(Rarity.EPIC).fireResistant()));
	public static final DeferredItem<Item> TRIBAL_HELMET = register("tribal_helmet", TribalItem.Helmet::new);
	public static final DeferredItem<Item> TRIBAL_CHESTPLATE = register("tribal_chestplate", TribalItem.Chestplate::new);
	public static final DeferredItem<Item> TRIBAL_LEGGINGS = register("tribal_leggings", TribalItem.Leggings::new);
	public static final DeferredItem<Item> MANA_POTION = register("mana_potion", ManaPotionItem::new);
	public static final DeferredItem<Item> MYSTERIOUS_POTION = register("mysterious_potion", MysteriousPotionItem::new);
	public static final DeferredItem<Item> STAFF = register("staff", StaffItem::new);
	public static final DeferredItem<Item> SCROLL = register("scroll", ScrollItem::new);
	/**
	 * Uses the one-argument block() overload, so this block item gets default properties with no
	 * rarity or fire resistance.
	 */
	public static final DeferredItem<Item> MAGIC_WORKBENCH = block(GalnonorModBlocks.MAGIC_WORKBENCH);
	public static final DeferredItem<Item> MAGIC_STONE = register("magic_stone", MagicStoneItem::new);
	public static final DeferredItem<Item> MAGIC_ORE = block(GalnonorModBlocks.MAGIC_ORE, new Item.Properties().rarity(Rarity.RARE));
	public static final DeferredItem<Item> DEEPSLATE_MAGIC_ORE = block(GalnonorModBlocks.DEEPSLATE_MAGIC_ORE, new Item.Properties().rarity(Rarity.RARE));
	public static final DeferredItem<Item> MAGIC_STONE_BLOCK = block(GalnonorModBlocks.MAGIC_STONE_BLOCK, new Item.Properties().rarity(Rarity.RARE));
	public static final DeferredItem<Item> LEAF = register("leaf", LeafItem::new);
	public static final DeferredItem<Item> MAGIC_SWORD = register("magic_sword", MagicSwordItem::new);
	public static final DeferredItem<Item> HEALTH_POTION = register("health_potion", HealthPotionItem::new);
	public static final DeferredItem<Item> RING = register("ring", RingItem::new);
	public static final DeferredItem<Item> GOLDEN_CHALICE = register("golden_chalice", GoldenChaliceItem::new);
	public static final DeferredItem<Item> SILVER_CHALICE = register("silver_chalice", SilverChaliceItem::new);
	public static final DeferredItem<Item> RUFF_HELMET = register("ruff_helmet", RuffItem.Helmet::new);
	public static final DeferredItem<Item> FULLPLATE_HELMET = register("fullplate_helmet", FullplateItem.Helmet::new);
	public static final DeferredItem<Item> FULLPLATE_CHESTPLATE = register("fullplate_chestplate", FullplateItem.Chestplate::new);
	public static final DeferredItem<Item> FULLPLATE_LEGGINGS = register("fullplate_leggings", FullplateItem.Leggings::new);
	public static final DeferredItem<Item> CROWN_HELMET = register("crown_helmet", CrownItem.Helmet::new);
	public static final DeferredItem<Item> GOLDEN_JUNK = register("golden_junk", GoldenJunkItem::new);
	public static final DeferredItem<Item> ROYAL_CLOAK_CHESTPLATE = register("royal_cloak_chestplate", RoyalCloakItem.Chestplate::new);
	public static final DeferredItem<Item> MEAD = register("mead", MeadItem::new);

	/**
	 * Each call creates a new Item.Properties, so no settings carry over between items, and the
	 * name becomes the path under "galnonor". Per-item settings belong in the factory or the item
	 * class.
	 */
	private static <I extends Item> DeferredItem<I> register(String name, Function<Item.Properties, ? extends I> supplier) {
		return REGISTRY.registerItem(name, supplier, new Item.Properties());
	}

	/**
	 * Delegates with fresh default properties, for block items that need no rarity or other
	 * settings.
	 */
	private static DeferredItem<Item> block(DeferredHolder<Block, Block> block) {
		return block(block, new Item.Properties());
	}

	/**
	 * getId() works before the block exists, but block.get() runs only inside the factory, when
	 * items are constructed; calling it outside the lambda would fail at class initialization.
	 */
	private static DeferredItem<Item> block(DeferredHolder<Block, Block> block, Item.Properties properties) {
		return REGISTRY.registerItem(block.getId().getPath(), p -> new BlockItem(block.get(), p), properties);
	}

	/**
	 * Loaded only on the client, since the model-property event exists only there.
	 */
	@EventBusSubscriber(Dist.CLIENT)
	public static class ItemsClientSideHandler {
		@SubscribeEvent
		public static void registerItemModelProperties(RegisterRangeSelectItemModelPropertyEvent event) {
			// Each id is paired with the codec of that item's property type, so item model files
			// can name the property by this id and have it decoded.
			event.register(ResourceLocation.parse("galnonor:blood_glass/blood"), BloodGlassItem.BloodProperty.MAP_CODEC);
			event.register(ResourceLocation.parse("galnonor:scroll/scroll_contents"), ScrollItem.ScrollContentsProperty.MAP_CODEC);
			event.register(ResourceLocation.parse("galnonor:magic_sword/variation"), MagicSwordItem.VariationProperty.MAP_CODEC);
			event.register(ResourceLocation.parse("galnonor:ring/variation"), RingItem.VariationProperty.MAP_CODEC);
			event.register(ResourceLocation.parse("galnonor:golden_chalice/variation"), GoldenChaliceItem.VariationProperty.MAP_CODEC);
			event.register(ResourceLocation.parse("galnonor:silver_chalice/variation"), SilverChaliceItem.VariationProperty.MAP_CODEC);
			event.register(ResourceLocation.parse("galnonor:golden_junk/variation"), GoldenJunkItem.VariationProperty.MAP_CODEC);
		}
	}
}
