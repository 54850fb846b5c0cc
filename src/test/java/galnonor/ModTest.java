package galnonor;

import galnonor.entity.InfantryEntity;
import galnonor.init.GalnonorModItems;

import com.mojang.authlib.GameProfile;

import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;

/**
 * Loads the mod once through the stand-in loader (as a client, which holds the server too), and gives each
 * test a new flat world (grass at y 0) with a survival player standing at (0.5, 1, 0.5).
 */
public abstract class ModTest {
	protected MinecraftServer server;
	protected ServerLevel level;
	protected ServerPlayer player;

	@BeforeAll
	static void loadMod() throws Exception {
		ModLoader.load(Dist.CLIENT);
	}

	@BeforeEach
	void newWorld() {
		server = new MinecraftServer();
		level = server.overworld();
		Minecraft.getInstance().singleplayerServer = server;
		player = new ServerPlayer(server, level, new GameProfile(UUID.randomUUID(), "Steve"));
		player.setPos(0.5, 1, 0.5);
		server.getPlayerList().placeNewPlayer(player);
	}

	protected void tick(int ticks) {
		for (int i = 0; i < ticks; i++)
			server.tickServer();
	}

	/** Puts the stack in the player's main hand and right-clicks the top of the block at pos. */
	protected InteractionResult useOn(ItemStack stack, BlockPos pos) {
		player.setItemInHand(InteractionHand.MAIN_HAND, stack);
		return player.gameMode.useItemOn(player, level, stack, InteractionHand.MAIN_HAND, new BlockHitResult(pos.getBottomCenter(), Direction.UP, pos, false));
	}

	/** Puts the stack in the player's main hand and right-clicks the air. */
	protected InteractionResult use(ItemStack stack) {
		player.setItemInHand(InteractionHand.MAIN_HAND, stack);
		return player.gameMode.useItem(player, level, stack, InteractionHand.MAIN_HAND);
	}

	/** Puts the stack in the player's main hand and right-clicks the entity. */
	protected InteractionResult interact(ItemStack stack, Entity entity) {
		player.setItemInHand(InteractionHand.MAIN_HAND, stack);
		return player.interactOn(entity, InteractionHand.MAIN_HAND);
	}

	/** Spawns an infantry with the mod's spawn egg on the grass block at (x, 0, z). */
	protected InfantryEntity spawnInfantry(int x, int z) {
		useOn(new ItemStack(GalnonorModItems.INFANTRY_SPAWN_EGG.get()), new BlockPos(x, 0, z));
		return level.getEntitiesOfClass(InfantryEntity.class, new net.minecraft.world.phys.AABB(new Vec3(x, 1, z), new Vec3(x + 1, 2, z + 1)), e -> true).get(0);
	}

	protected static ItemStack stack(ItemLike item) {
		return new ItemStack(item);
	}

	protected List<String> messages() {
		return player.messages.stream().map(Component::getString).toList();
	}
}
