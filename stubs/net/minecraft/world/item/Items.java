// Stand-in for Minecraft's Items: the vanilla items the mod and its data name (block items come from Blocks).
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.component.Consumable;
import net.minecraft.world.item.consume_effects.RemoveStatusEffectsConsumeEffect;
import net.minecraft.world.level.block.Blocks;

public class Items {
	public static final Item AIR = Blocks.AIR.asItem();
	public static final Item DIAMOND = register("diamond", new Item(new Item.Properties()));
	public static final Item BONE = register("bone", new Item(new Item.Properties()));
	public static final Item BONE_MEAL = register("bone_meal", new BoneMealItem(new Item.Properties()));
	public static final Item BLAZE_POWDER = register("blaze_powder", new Item(new Item.Properties()));
	public static final Item ARROW = register("arrow", new Item(new Item.Properties()));
	/**
	 * A plain Item, so unlike the game's bow it cannot be drawn or shoot arrows.
	 */
	public static final Item BOW = register("bow", new Item(new Item.Properties().durability(384)));
	public static final Item WOODEN_SWORD = register("wooden_sword", new Item(new Item.Properties().sword(ToolMaterial.WOOD, 3, -2.4F)));
	public static final Item IRON_SWORD = register("iron_sword", new Item(new Item.Properties().sword(ToolMaterial.IRON, 3, -2.4F)));
	/**
	 * Unlike the game's honey bottle, this one restores no hunger and leaves no glass bottle after
	 * drinking.
	 */
	public static final Item HONEY_BOTTLE = register("honey_bottle", new Item(new Item.Properties().stacksTo(16).component(DataComponents.CONSUMABLE,
			new Consumable(2, ItemUseAnimation.DRINK, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("item.honey_bottle.drink")).orElseThrow(), false,
					List.of(new RemoveStatusEffectsConsumeEffect(MobEffects.POISON))))));

	private static Item register(String name, Item item) {
		return Registry.register(BuiltInRegistries.ITEM, ResourceLocation.parse(name), item);
	}
}
