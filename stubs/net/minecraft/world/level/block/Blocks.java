// Stand-in for Minecraft's Blocks: the vanilla blocks the mod and its data name, each with its block item.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

public class Blocks {
	public static final Block AIR = register("air", Properties.of().noOcclusion());
	public static final Block GRASS_BLOCK = register("grass_block", Properties.of().strength(0.6F));
	public static final Block DIRT = register("dirt", Properties.of().strength(0.5F));
	public static final Block COBBLESTONE = register("cobblestone", Properties.of().strength(2));
	public static final Block STONE_BRICKS = register("stone_bricks", Properties.of().strength(1.5F));
	public static final Block CRACKED_STONE_BRICKS = register("cracked_stone_bricks", Properties.of().strength(1.5F));
	public static final Block MOSSY_STONE_BRICKS = register("mossy_stone_bricks", Properties.of().strength(1.5F));
	public static final Block MAGMA_BLOCK = register("magma_block", Properties.of().strength(0.5F));
	public static final Block NETHERRACK = register("netherrack", Properties.of().strength(0.4F));
	public static final Block GOLD_BLOCK = register("gold_block", Properties.of().strength(3));
	public static final Block OAK_LOG = register("oak_log", Properties.of().strength(2));
	public static final Block SHORT_GRASS = register("short_grass", Properties.of().noOcclusion());
	public static final Block OAK_SAPLING = register("oak_sapling", Properties.of().noOcclusion());
	public static final Block BIRCH_SAPLING = register("birch_sapling", Properties.of().noOcclusion());

	/**
	 * Every entry becomes a plain Block plus a BlockItem, air included, so block-specific
	 * behaviour such as the magma block's stepping damage is absent; Minecraft registers block
	 * items separately in Items.
	 */
	private static Block register(String name, Properties properties) {
		Block block = Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.parse(name), new Block(properties));
		Registry.register(BuiltInRegistries.ITEM, ResourceLocation.parse(name), new BlockItem(block, new Item.Properties()));
		return block;
	}
}
