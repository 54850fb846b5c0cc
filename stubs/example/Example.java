// Example run of the stand-in host (not a game class): loads the mod, makes a flat world with a player,
// spawns an infantry with the mod's spawn egg, right-clicks it with a diamond, ticks, and prints what happened.
package example;

import galnonor.entity.InfantryEntity;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;

public class Example {
	public static void main(String[] args) throws Exception {
		ModLoader.load(Dist.CLIENT);
		MinecraftServer server = new MinecraftServer();
		ServerLevel level = server.overworld();
		ServerPlayer player = new ServerPlayer(server, level, new GameProfile(UUID.randomUUID(), "Steve"));
		player.setPos(0.5, 1, 0.5);
		server.getPlayerList().placeNewPlayer(player);

		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(BuiltInRegistries.ITEM.getValue(ResourceLocation.parse("galnonor:infantry_spawn_egg"))));
		BlockPos ground = new BlockPos(2, 0, 0);
		player.gameMode.useItemOn(player, level, player.getMainHandItem(), InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.ZERO, Direction.UP, ground, false));
		Entity infantry = level.getEntities(player, player.getBoundingBox().inflate(8)).get(0);
		System.out.println("Spawned " + infantry.getDisplayName().getString() + " with skin " + infantry.getEntityData().get(InfantryEntity.DATA_skin));

		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.DIAMOND));
		player.interactOn(infantry, InteractionHand.MAIN_HAND);
		for (int tick = 0; tick < 20; tick++)
			server.tickServer();
		System.out.println("Now " + infantry.getDisplayName().getString() + " with skin " + infantry.getEntityData().get(InfantryEntity.DATA_skin));
		player.messages.forEach(message -> System.out.println("Player sees: " + message.getString()));
		server.getPlayerList().broadcasts.forEach(message -> System.out.println("Broadcast: " + message.getString()));
	}
}
