/*
 * Holds the mod's block registry and a deferred handle for each block. Each handle is created
 * through one helper that passes the block's constructor to the registry, which builds the block
 * later when registration runs.
 */
package galnonor.init;

import galnonor.block.DeepslateMagicOreBlock;
import galnonor.block.DevSpawnerBlockBlock;
import galnonor.block.HellfireBlockBlock;
import galnonor.block.MagicOreBlock;
import galnonor.block.MagicStoneBlockBlock;
import galnonor.block.MagicWorkbenchBlock;
import galnonor.block.MysticBlockBlock;
import galnonor.block.PatrolSignBlock;

import java.util.function.Function;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

public class GalnonorModBlocks {
	/**
	 * Static fields initialize in declaration order, so this must stay above the register calls
	 * below. Otherwise register would read a null REGISTRY.
	 */
	public static final DeferredRegister.Blocks REGISTRY = DeferredRegister.createBlocks("galnonor");
	public static final DeferredBlock<Block> PATROL_SIGN = register("patrol_sign", PatrolSignBlock::new);
	public static final DeferredBlock<Block> MYSTIC_BLOCK = register("mystic_block", MysticBlockBlock::new);
	public static final DeferredBlock<Block> HELLFIRE_BLOCK = register("hellfire_block", HellfireBlockBlock::new);
	public static final DeferredBlock<Block> DEV_SPAWNER_BLOCK = register("dev_spawner_block", DevSpawnerBlockBlock::new);
	public static final DeferredBlock<Block> MAGIC_WORKBENCH = register("magic_workbench", MagicWorkbenchBlock::new);
	public static final DeferredBlock<Block> MAGIC_ORE = register("magic_ore", MagicOreBlock::new);
	public static final DeferredBlock<Block> DEEPSLATE_MAGIC_ORE = register("deepslate_magic_ore", DeepslateMagicOreBlock::new);
	/**
	 * MagicStoneBlockBlock sets its own sound, strength and light on top of the Properties passed
	 * in.
	 */
	public static final DeferredBlock<Block> MAGIC_STONE_BLOCK = register("magic_stone_block", MagicStoneBlockBlock::new);

	/**
	 * Each block class needs a constructor taking Properties, which registerBlock supplies. The
	 * name becomes the registry path, e.g. "galnonor:magic_stone_block".
	 */
	private static <B extends Block> DeferredBlock<B> register(String name, Function<BlockBehaviour.Properties, ? extends B> supplier) {
		// Returns a deferred handle; calling get on it before block registration has run fails.
		return REGISTRY.registerBlock(name, supplier);
	}
}
