/*
 * Tests the mod's workbench, blocks, particles, projectiles, effects and HUD inside a ticking
 * world. Each test gets ModTest's flat world and player, drives the server with tick() or the
 * client with mc.tick(), then reads back what was recorded: particle sends and level events on the
 * server level, sounds on either level, and blits on a GuiGraphics canvas. Tests that need the
 * client side first call client(), which builds a client level and player on the shared Minecraft
 * instance. resetClient clears that instance after every test so nothing carries over to the next
 * one.
 */
package galnonor;

import static org.junit.jupiter.api.Assertions.*;

import galnonor.block.PatrolSignBlock;
import galnonor.block.entity.MagicWorkbenchBlockEntity;
import galnonor.client.gui.InfantryInventoryScreen;
import galnonor.client.gui.MagicMenuScreen;
import galnonor.entity.InfantryEntity;
import galnonor.init.GalnonorModAttributes;
import galnonor.init.GalnonorModBlocks;
import galnonor.init.GalnonorModEntities;
import galnonor.init.GalnonorModItems;
import galnonor.init.GalnonorModMenus;
import galnonor.init.GalnonorModMobEffects;
import galnonor.init.GalnonorModParticleTypes;
import galnonor.world.inventory.MagicMenuMenu;

import com.mojang.authlib.GameProfile;

import java.util.List;
import java.util.UUID;
import java.util.function.Supplier;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.phys.AABB;

class WorldTest extends ModTest {
	/**
	 * The one shared client instance; its fields persist across tests unless they are reset.
	 */
	private final Minecraft mc = Minecraft.getInstance();

	/**
	 * Clears the client level, player, screen and live particles after each test, since
	 * Minecraft.getInstance() returns the same object every time and a leftover screen or particle
	 * would leak into the next test.
	 */
	@AfterEach
	void resetClient() {
		mc.level = null;
		mc.player = null;
		mc.screen = null;
		mc.particleEngine.particles.clear();
	}

	private Player client() {
		// A new client level each call, so sounds and particles from a previous client() call are
		// not seen.
		mc.level = new ClientLevel();
		// The client player shares the server player's game profile, so both sides stand for the
		// same player.
		mc.player = new Player(mc.level, player.getGameProfile());
		return mc.player;
	}

	/**
	 * Writes the spell name and its mana cost into the stack's custom data, as a scroll or staff
	 * carries them, and returns the same stack so it can be used inline.
	 */
	private static ItemStack withData(ItemStack stack, String spell, double cost) {
		CustomData.update(DataComponents.CUSTOM_DATA, stack, t -> {
			t.putString("spell", spell);
			t.putDouble("manaDrain", cost);
		});
		return stack;
	}

	private static String tag(ItemStack stack, String key) {
		// Takes a copy of the custom data tag, or of an empty one when the stack has none.
		var t = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
		// The spell key is read as a string with "" when absent; any other key is read as a double
		// with -1 when absent and turned into text, so a cost of 75 reads "75.0" and a missing one
		// reads "-1.0".
		return key.equals("spell") ? t.getStringOr(key, "") : String.valueOf(t.getDoubleOr(key, -1));
	}

	/**
	 * Creates a projectile of the given type at a point, makes the test player its owner and adds
	 * it to the server level.
	 */
	private <T extends Projectile> T summon(Supplier<EntityType<T>> type, double x, double y, double z) {
		T shot = type.get().create(level, EntitySpawnReason.COMMAND);
		shot.setPos(x, y, z);
		// The earthshatter test relies on the owner being the test player, whom it expects to stay
		// unhurt.
		shot.setOwner(player);
		level.addFreshEntity(shot);
		return shot;
	}

	private long sent(ParticleOptions type) {
		// Compares by identity, counting only the particle sends of exactly this registered type.
		return level.particles.stream().filter(p -> p.type() == type).count();
	}

	/**
	 * Paths of the sound ids played on a level, in the order they were played.
	 */
	private static List<String> sounds(Level l) {
		return l.sounds.stream().map(s -> s.sound().location().getPath()).toList();
	}

	/**
	 * Renders the HUD onto a 320 by 240 canvas and lists each blit whose texture path contains the
	 * given text.
	 */
	private List<String> hud(String texture) {
		GuiGraphics g = new GuiGraphics(320, 240);
		mc.gui.render(g);
		// The regex removes the folders and the .png suffix, so a full-screen drunk_overlay.png
		// blit becomes "drunk_overlay 0 0 320x240".
		return g.blits.stream().filter(b -> b.texture().getPath().contains(texture))
				.map(b -> b.texture().getPath().replaceAll(".*/|\\.png", "") + " " + b.x() + " " + b.y() + " " + b.width() + "x" + b.height()).toList();
	}

	/**
	 * Ticks the client until the particle dies or max ticks pass and returns the ticks used; a
	 * result equal to max means the particle was still alive.
	 */
	private int ticksToEnd(Particle particle, int max) {
		int t = 0;
		while (particle.isAlive() && t < max) {
			mc.tick();
			t++;
		}
		return t;
	}

	@Test
	void magicWorkbenchSetsSpellFromScroll() {
		// Right-clicking the top of the grass at y 0 places the workbench one block up, at y 1.
		useOn(stack(GalnonorModItems.MAGIC_WORKBENCH.get()), new BlockPos(2, 0, 2));
		assertSame(GalnonorModBlocks.MAGIC_WORKBENCH.get(), level.getBlockState(new BlockPos(2, 1, 2)).getBlock());
		// A client must exist so that opening the menu can also open its screen on the client
		// side.
		client();
		// Right-clicking the workbench with an empty hand must open the menu on both the server
		// and the client player.
		useOn(ItemStack.EMPTY, new BlockPos(2, 1, 2));
		assertInstanceOf(MagicMenuMenu.class, player.containerMenu);
		assertInstanceOf(MagicMenuMenu.class, mc.player.containerMenu);
		MagicMenuScreen screen = assertInstanceOf(MagicMenuScreen.class, mc.screen);
		// The test expects the screen's first renderable to be its button.
		Button button = (Button) screen.renderables.get(0);
		// Three diamonds go in slot 0 and a scroll carrying Earth Shatter at cost 75 goes in slot
		// 1.
		player.containerMenu.getSlot(0).set(new ItemStack(Items.DIAMOND, 3));
		player.containerMenu.getSlot(1).set(withData(stack(GalnonorModItems.SCROLL.get()), "Earth Shatter", 75));
		button.onPress();
		ItemStack done = player.containerMenu.getSlot(0).getItem();
		// After the button press slot 0 holds a single diamond, down from 3, with the scroll's
		// spell and its cost of 75 copied into its custom data.
		assertEquals(List.of(Items.DIAMOND, 1, "Earth Shatter", "75.0"), List.of(done.getItem(), done.getCount(), tag(done, "spell"), tag(done, "manaDrain")));
		// The scroll itself stays in slot 1, so one scroll can enchant several items in turn.
		assertSame(GalnonorModItems.SCROLL.get(), player.containerMenu.getSlot(1).getItem().getItem());
		player.containerMenu.getSlot(0).set(stack(GalnonorModItems.RING.get()));
		button.onPress();
		ItemStack ring = player.containerMenu.getSlot(0).getItem();
		// The ring's display name is built from the spell, giving "Ring of Earth Shatter".
		assertEquals("Ring of Earth Shatter", ring.getHoverName().getString());
		assertEquals("75.0", tag(ring, "manaDrain"));

		BlockPos at = new BlockPos(2, 1, 2);
		player.containerMenu.getSlot(0).set(stack(GalnonorModItems.STAFF.get()));
		MagicWorkbenchBlockEntity loaded = new MagicWorkbenchBlockEntity(at, level.getBlockState(at));
		// Saves the placed workbench and loads the result into a new block entity, which must come
		// back holding the staff and the scroll.
		loaded.loadWithComponents(new ValueInput(level.getBlockEntity(at).saveWithoutMetadata()));
		assertEquals(List.of(GalnonorModItems.STAFF.get(), GalnonorModItems.SCROLL.get()), List.of(loaded.getItems().getStackInSlot(0).getItem(), loaded.getItems().getStackInSlot(1).getItem()));
		// Destroyed without block drops, yet both stored stacks must still appear as item entities
		// inside the block's space, staff first, then scroll.
		level.destroyBlock(at, false);
		assertEquals(List.of(GalnonorModItems.STAFF.get(), GalnonorModItems.SCROLL.get()), level.getEntitiesOfClass(ItemEntity.class, new AABB(2, 1, 2, 3, 2, 3), e -> true).stream().map(e -> e.getItem().getItem()).toList());
	}

	@Test
	void tribalLeafEndsOnTheGround() {
		client();
		// A leaf at height 4 with no starting speed.
		Particle leaf = mc.particleEngine.createParticle(GalnonorModParticleTypes.TRIBAL_LEAF.get(), 0.5, 4, 0.5, 0, 0, 0);
		mc.tick();
		assertTrue(leaf.isAlive());
		// It must still be alive after the first tick but die within 50 ticks, which the test
		// takes to mean it reached the ground.
		assertTrue(ticksToEnd(leaf, 100) < 50);
		assertFalse(leaf.isAlive());
	}

	@Test
	void mysticBlockHurtsPlainWalkers() {
		// The test runs with the day time set to 13000.
		level.setDayTime(13000);
		// Three infantries along z 0, at x 6, 10 and 14, all plain at first.
		InfantryEntity human = spawnInfantry(6, 0), vampire = spawnInfantry(10, 0), demon = spawnInfantry(14, 0);
		// Species values 2 and 4 are set directly on the synced data, and these two infantries are
		// expected to be spared.
		vampire.getEntityData().set(InfantryEntity.DATA_Species, 2);
		demon.getEntityData().set(InfantryEntity.DATA_Species, 4);
		// Replaces the floor from x -1 to 15 and z -1 to 1 with mystic blocks, which covers the
		// player and all three infantries.
		for (int x = -1; x <= 15; x++)
			for (int z = -1; z <= 1; z++)
				level.setBlock(new BlockPos(x, 0, z), GalnonorModBlocks.MYSTIC_BLOCK.get().defaultBlockState(), 3);
		// A crouching player is expected to be spared on the first tick.
		player.setShiftKeyDown(true);
		tick(1);
		// After one tick only the plain infantry has lost health, 3 points, from 20 to 17.
		assertEquals(List.of(20f, 17f, 20f, 20f), List.of(player.getHealth(), human.getHealth(), vampire.getHealth(), demon.getHealth()));
		// Exactly one mystic particle send is expected during that tick.
		assertEquals(1, sent(GalnonorModParticleTypes.MYSTIC_PARTICLE.get()));
		player.setShiftKeyDown(false);
		// Sprinting must spare the player too.
		player.setSprinting(true);
		tick(1);
		assertEquals(20f, player.getHealth());
		player.setSprinting(false);
		tick(1);
		// Walking normally, neither crouching nor sprinting, costs the player the same 3 points,
		// 20 down to 17.
		assertEquals(17f, player.getHealth());
	}

	@Test
	void bloodMagicSendsParticlesUntilItVanishes() {
		// A blood magic shot fired from (3.5, 1, 3.5), ticked until it is removed; the 4000-tick
		// limit only stops a shot that never goes away.
		var shot = summon(GalnonorModEntities.BLOOD_MAGIC_PROJECTILE, 3.5, 1, 3.5);
		int ticks = 0;
		while (!shot.isRemoved() && ticks < 4000) {
			tick(1);
			ticks++;
		}
		assertTrue(shot.isRemoved());
		// One blood magic particle must be sent for each tick the shot ran, no more and no fewer.
		assertEquals(ticks, sent(GalnonorModParticleTypes.BLOOD_MAGIC.get()));
	}

	@Test
	void earthshatterShakesSupportedFloorAndHurtsOthers() {
		// A second player stands one block east of the point where shots are summoned, while the
		// owner stands one block south of it.
		ServerPlayer victim = new ServerPlayer(server, level, new GameProfile(UUID.randomUUID(), "Alex"));
		victim.setPos(6.5, 1, 5.5);
		level.addFreshEntity(victim);
		player.setPos(5.5, 1, 6.5);
		Projectile shot = null;
		// Summons a new shot whenever the previous one is gone, and stops once the victim has
		// taken damage or after 400 ticks.
		for (int i = 0; i < 400 && victim.getHealth() == 20; i++) {
			if (shot == null || shot.isRemoved())
				shot = summon(GalnonorModEntities.EARTHSHATTER_PROJECTILE, 5.5, 1, 5.5);
			tick(1);
		}
		// The victim loses 3 health, 20 down to 17, while the owner stays at full health.
		assertEquals(17f, victim.getHealth());
		assertEquals(20f, player.getHealth());
		assertTrue(sounds(level).contains("block.mud.hit"));
		assertTrue(sent(GalnonorModParticleTypes.EARTH_MAGIC.get()) > 0);
		// Level event 2001 must be fired at the grass block under the summon point, with the grass
		// block's state id as its data.
		assertTrue(level.levelEvents.contains(new Level.LevelEvent(2001, new BlockPos(5, 0, 5), Block.getId(Blocks.GRASS_BLOCK.defaultBlockState()))));
	}

	@Test
	void earthshatterDoesNothingWithoutSupportedFloor() {
		// A gold block under the first shot in place of grass.
		level.setBlock(new BlockPos(5, 0, 5), Blocks.GOLD_BLOCK.defaultBlockState(), 3);
		summon(GalnonorModEntities.EARTHSHATTER_PROJECTILE, 5.5, 1, 5.5);
		// The second shot floats without gravity at y 8, far from any floor.
		summon(GalnonorModEntities.EARTHSHATTER_PROJECTILE, 20.5, 8, 20.5).setNoGravity(true);
		tick(30);
		// After 30 ticks neither shot may have fired any level event, sent earth particles or
		// played the mud sound.
		assertEquals(List.of(), level.levelEvents);
		assertEquals(0, sent(GalnonorModParticleTypes.EARTH_MAGIC.get()));
		assertFalse(sounds(level).contains("block.mud.hit"));
	}

	@Test
	void waterballSplashesOnTheGround() {
		client();
		// A drop at height 2 with no starting speed.
		Particle drop = mc.particleEngine.createParticle(GalnonorModParticleTypes.WATERBALL.get(), 0.5, 2, 0.5, 0, 0, 0);
		mc.tick();
		assertTrue(drop.isAlive());
		// No splash may play while the drop is still in the air after one tick.
		assertFalse(sounds(mc.level).contains("entity.generic.splash"));
		// It must end within 30 ticks, and exactly one splash sound must then be on the client
		// level.
		assertTrue(ticksToEnd(drop, 60) < 30);
		assertEquals(List.of("entity.generic.splash"), sounds(mc.level));
	}

	@Test
	void tipsyBoostsUntilHoneyIsDrunk() {
		// Uses the server player as the client player so that the HUD can see the effect added to
		// it.
		mc.player = player;
		// Tipsy at amplifier 0 for 600 ticks.
		player.addEffect(new MobEffectInstance(GalnonorModMobEffects.TIPSY, 600, 0));
		// With tipsy, attack damage reads 4.0 and armor 6.0; once it is removed they read 1.0 and
		// 0.0, so the effect adds 3 attack and 6 armor.
		assertEquals(4.0, player.getAttributeValue(Attributes.ATTACK_DAMAGE));
		assertEquals(6.0, player.getAttributeValue(Attributes.ARMOR));
		assertEquals(0.075, player.getAttributeValue(Attributes.MOVEMENT_SPEED), 1e-9);
		// The drunk overlay covers the whole 320 by 240 canvas at (0, 0).
		assertEquals(List.of("drunk_overlay 0 0 320x240"), hud("drunk"));
		// Drinking a honey bottle must end tipsy within the 40 ticks that follow, restore the
		// attributes and remove the overlay.
		use(stack(Items.HONEY_BOTTLE));
		tick(40);
		assertFalse(player.hasEffect(GalnonorModMobEffects.TIPSY));
		assertEquals(1.0, player.getAttributeValue(Attributes.ATTACK_DAMAGE));
		assertEquals(0.0, player.getAttributeValue(Attributes.ARMOR));
		assertEquals(List.of(), hud("drunk"));
	}

	@Test
	void manaBarShowsManaAndPreview() {
		Player me = client();
		// Half of the default 100 mana.
		me.getAttribute(GalnonorModAttributes.MANA_ATTRIBUTE).setBaseValue(50);
		// The selected staff carries Fireball at cost 30, which is what gets previewed.
		me.getInventory().setItem(me.getInventory().selected, withData(stack(GalnonorModItems.STAFF.get()), "Fireball", 30));
		// The bar is 182 wide and centred, (320 - 182) / 2 = 69; 50 mana fills 182 × 50 / 100 =
		// 91, and the cost of 30 gives 182 × 30 / 100 = 54.6, drawn as 55.
		assertEquals(List.of("manabar_empty 69 216 182x3", "manabar_full 69 216 91x3", "manabar_preview 69 216 55x3"), hud("manabar"));
	}

	@Test
	void manaBarBranches() {
		Player me = client();
		// A staff with no spell in its custom data.
		me.getInventory().setItem(me.getInventory().selected, stack(GalnonorModItems.STAFF.get()));
		// With no cost to preview, only the full bar is drawn, at full width since mana has its
		// default value.
		assertEquals(List.of("manabar_full 69 216 182x3"), hud("manabar"));
		// Adventure mode still shows the bar.
		player.setGameMode(GameType.ADVENTURE);
		assertEquals(List.of("manabar_full 69 216 182x3"), hud("manabar"));
		// Creative mode hides the bar completely.
		player.setGameMode(GameType.CREATIVE);
		assertEquals(List.of(), hud("manabar"));
	}

	@Test
	void infantryInventoryScreenShowsItsInfantry() {
		InfantryEntity infantry = spawnInfantry(3, 3);
		client();
		// Adds the same entity object to the client level so the client menu can find it by its
		// id.
		mc.level.addFreshEntity(infantry);
		// The buffer passed to openMenu carries the infantry's id; the client builds its menu from
		// it, and the screen must end up bound to that same entity.
		player.openMenu(new SimpleMenuProvider((id, inv, p) -> GalnonorModMenus.INFANTRY_INVENTORY.get().create(id, inv, new RegistryFriendlyByteBuf().writeVarInt(infantry.getId())),
				Component.literal("Infantry")), buf -> buf.writeVarInt(infantry.getId()));
		InfantryInventoryScreen screen = assertInstanceOf(InfantryInventoryScreen.class, mc.screen);
		assertSame(infantry, screen.getMenu().boundEntity);
		GuiGraphics g = new GuiGraphics(320, 240);
		// Rendering the screen must draw the bound infantry exactly once.
		screen.render(g, 100, 100, 0);
		assertEquals(List.of(infantry), g.entities);
	}

	@Test
	void blocksPlaceFromTheirItemsAndKeepTheirProperties() {
		// Items and blocks are paired by index, and each pair is placed at x equal to its index,
		// so the patrol sign is at x 0 and the magic stone block at x 6.
		List<Supplier<? extends Item>> items = List.of(GalnonorModItems.PATROL_SIGN, GalnonorModItems.MYSTIC_BLOCK, GalnonorModItems.HELLFIRE_BLOCK, GalnonorModItems.DEV_SPAWNER_BLOCK,
				GalnonorModItems.MAGIC_ORE, GalnonorModItems.DEEPSLATE_MAGIC_ORE, GalnonorModItems.MAGIC_STONE_BLOCK);
		List<Supplier<? extends Block>> blocks = List.of(GalnonorModBlocks.PATROL_SIGN, GalnonorModBlocks.MYSTIC_BLOCK, GalnonorModBlocks.HELLFIRE_BLOCK, GalnonorModBlocks.DEV_SPAWNER_BLOCK,
				GalnonorModBlocks.MAGIC_ORE, GalnonorModBlocks.DEEPSLATE_MAGIC_ORE, GalnonorModBlocks.MAGIC_STONE_BLOCK);
		for (int i = 0; i < items.size(); i++) {
			ItemStack held = stack(items.get(i).get());
			// Clicking the top of the grass at (i, 0, 4) puts the block at (i, 1, 4).
			useOn(held, new BlockPos(i, 0, 4));
			assertSame(blocks.get(i).get(), level.getBlockState(new BlockPos(i, 1, 4)).getBlock());
			assertSame(items.get(i).get(), blocks.get(i).get().asItem());
			// The survival player's single-item stack is used up by placing it.
			assertTrue(held.isEmpty());
		}
		// The patrol sign, placed at x 0.
		BlockState sign = level.getBlockState(new BlockPos(0, 1, 4));
		assertEquals(0, sign.getValue(PatrolSignBlock.STATE));
		// STATE starts at 0 and accepts 3 but rejects 4 with IllegalArgumentException, so 4 lies
		// outside its range.
		assertEquals(3, sign.setValue(PatrolSignBlock.STATE, 3).getValue(PatrolSignBlock.STATE));
		assertThrows(IllegalArgumentException.class, () -> sign.setValue(PatrolSignBlock.STATE, 4));
		BlockState stone = level.getBlockState(new BlockPos(6, 1, 4));
		// The magic stone block, placed at x 6, must give off light level 7 and block all light,
		// 15.
		assertEquals(List.of(7, 15), List.of(stone.getLightEmission(), stone.getLightBlock()));
	}
}
