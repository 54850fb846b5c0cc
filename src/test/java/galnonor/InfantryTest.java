/*
 * Game-level tests for the infantry entity, built on a ModTest base that supplies the server,
 * level and player and helpers such as spawnInfantry, interact, useOn, stack, tick and messages.
 * Each test gives infantry items by interaction (species items, diamonds, blood glasses, commander
 * paths) and then checks their synched data, names, skins, effects and targets, plus the
 * broadcasts, sounds and particles the level records. Helpers build on one another: glass fills a
 * real blood glass, commander records path points, and bowman uses a patrol sign and a path.
 * aggressiveTicksToShot shares the seen set and shot field across calls within a test.
 */
package galnonor;

import static galnonor.entity.InfantryEntity.*;
import static org.junit.jupiter.api.Assertions.*;

import galnonor.block.PatrolSignBlock;
import galnonor.entity.InfantryEntity;
import galnonor.init.GalnonorModBlocks;
import galnonor.init.GalnonorModEntities;
import galnonor.init.GalnonorModItems;
import galnonor.init.GalnonorModParticleTypes;
import galnonor.procedures.ProceduralNamerProcedure;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

class InfantryTest extends ModTest {
	/**
	 * Arrows already counted by aggressiveTicksToShot, kept across calls so a later call waits for
	 * a fresh arrow instead of finding the first one again. JUnit's default per-method instance
	 * starts each test with this set empty.
	 */
	private final Set<Arrow> seen = new HashSet<>();
	/**
	 * Newest arrow found by aggressiveTicksToShot, read by the test after the call returns.
	 */
	private Arrow shot;

	private static <T> T get(Entity e, EntityDataAccessor<T> key) {
		return e.getEntityData().get(key);
	}

	/**
	 * The skin must be the prefix followed by a decimal number without leading zeros, lying in lo
	 * to hi inclusive. For example, with prefix "knight_" and range 0 to 27, "knight_27" passes,
	 * while "knight_07" fails the pattern and "knight_28" fails the range.
	 */
	private static void assertSkin(Entity e, String prefix, int lo, int hi) {
		String skin = get(e, DATA_skin);
		assertTrue(skin.matches(prefix + "(0|[1-9][0-9]*)"), skin);
		int n = Integer.parseInt(skin.substring(prefix.length()));
		assertTrue(n >= lo && n <= hi, skin);
	}

	private static String name(Entity e) {
		return e.getDisplayName().getString();
	}

	/**
	 * getEffect gives null when the effect is absent, so a missing effect fails the test with an
	 * exception rather than returning a value.
	 */
	private static int amp(LivingEntity e, Holder<MobEffect> effect) {
		return e.getEffect(effect).getAmplifier();
	}

	/**
	 * Throws if nothing was broadcast yet, since index size - 1 is then -1.
	 */
	private String lastBroadcast() {
		var list = server.getPlayerList().broadcasts;
		return list.get(list.size() - 1).getString();
	}

	private String lastSound() {
		return level.sounds.get(level.sounds.size() - 1).sound().location().toString();
	}

	private boolean played(String sound) {
		return level.sounds.stream().anyMatch(s -> s.sound().location().toString().equals(sound));
	}

	/**
	 * A 1000-block cube around the origin, wide enough for every position these tests use, the
	 * farthest being x 104.
	 */
	private <T extends Entity> List<T> all(Class<T> type) {
		return level.getEntitiesOfClass(type, new AABB(-500, -500, -500, 500, 500, 500), e -> true);
	}

	/**
	 * Applies the items in order, so a species item followed by a diamond turns the infantry first
	 * and then ranks it.
	 */
	private InfantryEntity with(int x, int z, ItemStack... items) {
		InfantryEntity e = spawnInfantry(x, z);
		for (ItemStack item : items)
			interact(item, e);
		return e;
	}

	/**
	 * Uses a fresh blood glass on netherrack or a gold block at a spot away from the infantry, so
	 * the glass comes back filled with plain or holy blood through the same useOn path players
	 * use.
	 */
	private ItemStack glass(boolean holy) {
		BlockPos pos = new BlockPos(-60, 0, -60);
		level.setBlock(pos, (holy ? Blocks.GOLD_BLOCK : Blocks.NETHERRACK).defaultBlockState(), 3);
		ItemStack glass = stack(GalnonorModItems.BLOOD_GLASS.get());
		useOn(glass, pos);
		return glass;
	}

	/**
	 * Takes flat x, z pairs and clicks the block at y 0 for each. For example, commander(4, 0, 6,
	 * 2) stores points 1 and 2. The path test below shows each point saved one block higher, at y
	 * 1.
	 */
	private ItemStack commander(int... xz) {
		ItemStack commander = stack(GalnonorModItems.INFANTRY_COMMANDER.get());
		for (int i = 0; i < xz.length; i += 2)
			useOn(commander, new BlockPos(xz[i], 0, xz[i + 1]));
		return commander;
	}

	private void sign(int x, int y, int z, int state) {
		level.setBlock(new BlockPos(x, y, z), GalnonorModBlocks.PATROL_SIGN.get().defaultBlockState().setValue(PatrolSignBlock.STATE, state), 3);
	}

	/**
	 * A state-2 sign at (x, 2, z) and a one-point path to (x, z). One tick later the infantry must
	 * be a bowman, or this helper fails.
	 */
	private InfantryEntity bowman(int x, int z) {
		InfantryEntity e = spawnInfantry(x, z);
		sign(x, 2, z, 2);
		interact(commander(x, z), e);
		tick(1);
		assertTrue(get(e, DATA_Bowman));
		return e;
	}

	private Entity zombie(int x, int z) {
		return EntityType.ZOMBIE.spawn(level, new BlockPos(x, 1, z), EntitySpawnReason.COMMAND);
	}

	/**
	 * 100 mob-attack damage, far above the 20 health an infantry spawns with.
	 */
	private InfantryEntity kill(InfantryEntity e) {
		e.hurtServer(level, new DamageSource(level.holderOrThrow(DamageTypes.MOB_ATTACK)), 100);
		return e;
	}

	/** Ticks until a new arrow flies; returns how many of those ticks began with the bowman aggressive. */
	private int aggressiveTicksToShot(InfantryEntity bowman) {
		// Gives up after 3000 ticks. Aggression is counted before each tick, so a bowman that is
		// already aggressive and shoots on the first tick returns 1.
		for (int aggressive = 0, i = 0; i < 3000; i++) {
			if (bowman.isAggressive())
				aggressive++;
			tick(1);
			// seen.add is false for arrows already counted, so only an arrow new since the last
			// call ends the loop.
			for (Arrow arrow : all(Arrow.class))
				if (seen.add(arrow)) {
					shot = arrow;
					return aggressive;
				}
		}
		// fail always throws; its generic return only satisfies the int return type.
		return fail("no arrow");
	}

	/**
	 * Ticks at most max times, stopping early once done holds, and then asserts it, so a timeout
	 * fails instead of passing silently.
	 */
	private void tickUntil(int max, java.util.function.BooleanSupplier done) {
		for (int i = 0; i < max && !done.getAsBoolean(); i++)
			tick(1);
		assertTrue(done.getAsBoolean());
	}

	@Test
	void spawnEggMakesAnInfantry() {
		// Ten spawns are collected to check that the skin roll does not give them all the same
		// skin.
		Set<String> skins = new HashSet<>();
		for (int i = 0; i < 10; i++) {
			InfantryEntity e = spawnInfantry(2 * i, 0);
			assertEquals("Infantry", e.getCustomName().getString());
			assertEquals(GalnonorModItems.DEBUG.get(), e.getOffhandItem().getItem());
			assertSkin(e, "skin_", 1, 37);
			assertEquals(20, e.getHealth());
			assertEquals(14, e.getAttributeValue(Attributes.ARMOR));
			skins.add(get(e, DATA_skin));
		}
		assertTrue(skins.size() > 1);
	}

	@Test
	void commanderHandsItsPathToAnInfantry() {
		InfantryEntity e = spawnInfantry(2, 0);
		// Three points, which the tag below stores under pathX1, pathY1, pathZ1, pathX2 and so on.
		ItemStack commander = commander(4, 0, 6, 2, 8, -3);
		interact(commander, e);
		CompoundTag tag = e.getOffhandItem().get(DataComponents.CUSTOM_DATA).copyTag();
		double[] expected = { 4, 1, 0, 6, 1, 2, 8, 1, -3 };
		for (int i = 0; i < expected.length; i++)
			assertEquals(expected[i], tag.getDoubleOr("path" + "XYZ".charAt(i % 3) + (i / 3 + 1), Double.NaN));
		assertTrue(get(e, DATA_Pathing));
		assertEquals(1, get(e, DATA_CurrentPathPoint));
		assertEquals(3, get(e, DATA_MaxPathPoints));
		assertEquals("Set path for Infantry, 3 points.", messages().get(messages().size() - 1));
		// One durability per point, so three points cost 3. The creative hand-over below costs
		// nothing more.
		assertEquals(3, commander.getDamageValue());
		player.setGameMode(GameType.CREATIVE);
		interact(commander, e);
		assertEquals(3, commander.getDamageValue());
	}

	@Test
	void familyRegisterNamesAnInfantry() {
		InfantryEntity e = spawnInfantry(2, 0);
		ItemStack register = stack(GalnonorModItems.INFANTRY_FAMILY_REGISTER.get());
		interact(register, e);
		assertTrue(Arrays.asList(ProceduralNamerProcedure.firstNames).contains(name(e)), name(e));
		assertTrue(register.isEmpty());
	}

	@Test
	void diamondKnightsAHumanOnce() {
		InfantryEntity e = spawnInfantry(2, 0);
		// Two diamonds: the first knights, and the second must be left untouched because knighting
		// happens only once.
		ItemStack diamonds = new ItemStack(Items.DIAMOND, 2);
		interact(diamonds, e);
		assertEquals("Sir Infantry", name(e));
		assertTrue(get(e, DATA_Knighted));
		assertSkin(e, "knight_", 0, 27);
		assertEquals("Knighted Sir Infantry.", lastBroadcast());
		// Counts exact repeats of the line among the player's messages, not mere presence.
		assertEquals(2, Collections.frequency(messages(), "Knighted Sir Infantry."));
		// Amplifier 2 is Resistance III and amplifier 1 is Strength II.
		assertEquals(2, amp(e, MobEffects.RESISTANCE));
		assertEquals(1, amp(e, MobEffects.STRENGTH));
		assertEquals(1, diamonds.getCount());
		interact(diamonds, e);
		assertEquals(1, diamonds.getCount());
		assertEquals("Sir Infantry", name(e));
	}

	@Test
	void diamondRanksEachSpeciesButNotEnts() {
		// Each row gives the turning item, the expected name, the skin prefix, the highest skin
		// number, the broadcast text (matched exactly, spacing included) and the Strength
		// amplifier after the diamond.
		Object[][] cases = { { stack(GalnonorModItems.WORLD_TREE_SEED.get()), "Noble Infantry", "highelf_", 8, "Noble Infantry  accended to high.", 1 },
				{ stack(Blocks.MAGMA_BLOCK), "Elder Infantry", "dwarf_elder_", 18, "Promoted Elder Infantry to Elder", 1 },
				{ stack(Items.BLAZE_POWDER), "Arch Infantry", "demon_arch_", 25, "Ranked Arch Infantry to Arch Demon", 1 },
				{ glass(false), "Lord Infantry", "vampire_lord_", 18, "Strengthened Lord Infantry to a Vampire Lord.", 2 },
				{ stack(Items.BONE), "Infantry", "werewolf_", 15, "Infantry transformed into a Werewolf", 2 } };
		for (int i = 0; i < cases.length; i++) {
			Object[] c = cases[i];
			InfantryEntity e = with(4 * i, 0, (ItemStack) c[0], stack(Items.DIAMOND));
			assertTrue(get(e, DATA_Knighted));
			assertEquals(c[1], name(e));
			assertSkin(e, (String) c[2], 0, (int) c[3]);
			assertEquals(c[4], lastBroadcast());
			assertEquals(c[5], amp(e, MobEffects.STRENGTH));
		}
		ItemStack diamond = stack(Items.DIAMOND);
		// An ent refuses the diamond: it is not knighted, the diamond keeps its count and the name
		// is unchanged.
		InfantryEntity ent = with(0, 6, stack(Blocks.OAK_LOG), diamond);
		assertFalse(get(ent, DATA_Knighted));
		assertEquals(1, diamond.getCount());
		assertEquals("Infantry", name(ent));
	}

	@Test
	void speciesItemsTransformAHumanAndHolyGlassTurnsItBack() {
		// Each row gives the item, the species number (elf 1, vampire 2, dwarf 3, demon 4, wolfman
		// 5, ent 6), the skin prefix, the highest skin number, the message to the player and the
		// broadcast.
		Object[][] cases = { { stack(GalnonorModItems.WORLD_TREE_SEED.get()), 1, "elf_", 17, "Used the World Tree to transform Infantry into an Elf.", "Infantry was transformed into an Elf" },
				{ stack(Blocks.MAGMA_BLOCK), 3, "dwarf_", 43, "Transformed Infantry into a Dwarf", "Infantry was transformed into a Dwarf" },
				{ stack(Blocks.OAK_LOG), 6, "ent_", 54, "Transformed Infantry into an Ent", "Infantry was transformed into an Ent" },
				{ stack(Items.BONE), 5, "wolfman_", 13, "Transformed Infantry into a Wolfman", "Infantry was transformed into a Wolfman" },
				{ stack(Items.BLAZE_POWDER), 4, "demon_", 40, "Transformed Infantry into a Demon", "Infantry was transformed into a Demon" },
				{ glass(false), 2, "vampire_", 19, "Turned Infantry into a Vampire", "Infantry turned into a Vampire." } };
		List<InfantryEntity> turned = new ArrayList<>();
		for (int i = 0; i < cases.length; i++) {
			Object[] c = cases[i];
			ItemStack item = (ItemStack) c[0];
			InfantryEntity e = with(4 * i, 0, item);
			turned.add(e);
			assertEquals(c[1], get(e, DATA_Species));
			assertSkin(e, (String) c[2], 0, (int) c[3]);
			assertTrue(item.isEmpty());
			assertTrue(messages().contains(c[4]), (String) c[4]);
			assertEquals(c[5], lastBroadcast());
		}
		// turned.get(2) is the ent, which carries Slowness IV (amplifier 3).
		assertEquals(3, amp(turned.get(2), MobEffects.SLOWNESS));
		// Holy blood turns the vampire back to species 0 with a spawn-range skin and is used up.
		ItemStack holy = glass(true);
		InfantryEntity vampire = turned.get(5);
		interact(holy, vampire);
		assertEquals(0, get(vampire, DATA_Species));
		assertSkin(vampire, "skin_", 1, 37);
		assertTrue(holy.isEmpty());
		assertTrue(messages().contains("Transformed Infantry into a Human, using holy power"));
		assertEquals("Infantry was Transformed into a human", lastBroadcast());
	}

	@Test
	void speciesItemsKeepToTheirRules() {
		// An elf refuses every species item: each stack keeps its count and the species stays 1.
		InfantryEntity elf = with(0, 4, stack(GalnonorModItems.WORLD_TREE_SEED.get()));
		for (ItemStack item : List.of(stack(GalnonorModItems.WORLD_TREE_SEED.get()), stack(Blocks.MAGMA_BLOCK), stack(Blocks.OAK_LOG), stack(Items.BONE), stack(Items.BLAZE_POWDER))) {
			interact(item, elf);
			assertEquals(1, item.getCount());
			assertEquals(1, get(elf, DATA_Species));
		}
		// A human refuses holy blood: the glass keeps its count and the species stays 0.
		ItemStack holy = glass(true);
		InfantryEntity human = spawnInfantry(4, 4);
		interact(holy, human);
		assertEquals(1, holy.getCount());
		assertEquals(0, get(human, DATA_Species));
		// Plain blood still turns the elf into a vampire, species 2.
		interact(glass(false), elf);
		assertEquals(2, get(elf, DATA_Species));
		// A second blood glass on the new vampire is refused, and its vampire_ skin stays within
		// range.
		ItemStack blood = glass(false);
		interact(blood, elf);
		assertEquals(1, blood.getCount());
		assertSkin(elf, "vampire_", 0, 19);
	}

	@Test
	void crossRepelsVampiresDemonsAndWolfmenOnly() {
		ItemStack cross = stack(GalnonorModItems.CROSS.get());
		List<ItemStack> turners = List.of(glass(false), stack(Items.BLAZE_POWDER), stack(Items.BONE));
		for (int i = 0; i < turners.size(); i++) {
			InfantryEntity e = with(4 * i, 0, turners.get(i));
			int particles = level.particles.size();
			interact(cross, e);
			// Each repel wears the cross by 5, so after the first, second and third infantry its
			// damage is 5, 10 and 15.
			assertEquals(5 * (i + 1), cross.getDamageValue());
			Vec3 push = e.getDeltaMovement();
			// The push is random but bounded: horizontally within [-2, 2), upward within [0, 1),
			// and never zero.
			assertTrue(push.x >= -2 && push.x < 2 && push.y >= 0 && push.y < 1 && push.z >= -2 && push.z < 2 && push.length() > 0, push.toString());
			assertEquals(particles + 1, level.particles.size());
			assertEquals(ParticleTypes.LARGE_SMOKE, level.particles.get(particles).type());
			assertEquals("minecraft:block.fire.extinguish", lastSound());
		}
		// A knighted vampire still counts and costs 15, taking the damage from 15 to 30.
		interact(cross, with(0, 6, glass(false), stack(Items.DIAMOND)));
		assertEquals(30, cross.getDamageValue());
		InfantryEntity human = spawnInfantry(6, 6);
		int sounds = level.sounds.size();
		// A human is not repelled: the damage stays 30, there is no push and no sound.
		interact(cross, human);
		assertEquals(30, cross.getDamageValue());
		assertEquals(0, human.getDeltaMovement().length());
		assertEquals(sounds, level.sounds.size());
	}

	@Test
	void patrolWalksToASignRestsThenReturnsToPointOne() {
		InfantryEntity e = spawnInfantry(2, 0);
		// Sign of state 2 at path point 2, x 10; reaching it makes a bowman and plays the fletcher
		// sound.
		sign(10, 1, 0, 2);
		interact(commander(2, 0, 10, 0), e);
		tickUntil(100, () -> get(e, DATA_Bowman));
		assertTrue(e.getX() > 7);
		assertEquals(2, get(e, DATA_CurrentPathPoint));
		assertEquals(1, get(e, DATA_PathingState));
		// Resting (state 1) with 199 ticks left on the rest ticker when first seen.
		assertEquals(199, get(e, DATA_RestTicker));
		assertTrue(played("minecraft:entity.villager.work_fletcher"));
		// After 190 more ticks at most 9 rest ticks remain, so it still rests at point 2. Fifteen
		// more pass zero and the point wraps to 1.
		tick(190);
		assertEquals(1, get(e, DATA_PathingState));
		assertEquals(2, get(e, DATA_CurrentPathPoint));
		tick(15);
		assertEquals(1, get(e, DATA_CurrentPathPoint));
		// Point 2 is set again once point 1 is reached, so the infantry is back near x 2.
		tickUntil(100, () -> get(e, DATA_CurrentPathPoint) == 2);
		assertTrue(e.getX() < 5, "x " + e.getX());
	}

	@Test
	void patrolSignsMakeBowmenMeadRestsAndSwordsmen() {
		InfantryEntity e = spawnInfantry(2, 0);
		// Signs sit at different heights above points x 2, 8 and 14. State 2 makes a bowman, state
		// 3 a mead rest with the cleric sound, and state 1 a swordsman with the armorer sound.
		sign(2, 3, 0, 2);
		sign(8, 1, 0, 3);
		sign(14, 5, 0, 1);
		interact(commander(2, 0, 8, 0, 14, 0), e);
		tick(1);
		assertTrue(get(e, DATA_Bowman));
		assertEquals(1, get(e, DATA_CurrentPathPoint));
		tickUntil(300, () -> get(e, DATA_PathingState) == 2);
		assertEquals(GalnonorModItems.MEAD.get(), e.getMainHandItem().getItem());
		assertTrue(get(e, DATA_Bowman));
		assertTrue(played("minecraft:entity.villager.work_cleric"));
		// Mead stays in hand for at least 150 ticks of the rest.
		tick(150);
		assertEquals(GalnonorModItems.MEAD.get(), e.getMainHandItem().getItem());
		// Reaching the state-1 sign ends the bowman role, leaves point 3 current in state 1 and
		// empties the hand.
		tickUntil(300, () -> !get(e, DATA_Bowman));
		assertEquals(3, get(e, DATA_CurrentPathPoint));
		assertEquals(1, get(e, DATA_PathingState));
		assertTrue(e.getMainHandItem().isEmpty());
		assertTrue(played("minecraft:entity.villager.work_armorer"));
	}

	@Test
	void aggressiveBowmanShootsEveryArrowRateTicks() {
		InfantryEntity bowman = bowman(2, 0);
		zombie(8, 0);
		// The first arrow comes with one aggressive tick counted. Between the first and second
		// arrows, 70 aggressive tick starts pass, the rate this test checks.
		assertEquals(1, aggressiveTicksToShot(bowman));
		assertEquals(Items.BOW, bowman.getMainHandItem().getItem());
		assertSame(bowman, shot.getOwner());
		assertEquals(0, shot.getPierceLevel());
		// Plain arrow: no pierce, speed about 2.5 blocks per tick.
		assertEquals(2.5, shot.getDeltaMovement().length(), 0.1);
		assertEquals(70, aggressiveTicksToShot(bowman));
	}

	@Test
	void knightedBowmanShootsPiercingFasterArrows() {
		InfantryEntity bowman = bowman(2, 0);
		// Knighting the bowman raises the shot to pierce level 1 at about 3.5 blocks per tick.
		interact(stack(Items.DIAMOND), bowman);
		zombie(8, 0);
		aggressiveTicksToShot(bowman);
		assertEquals(1, shot.getPierceLevel());
		assertEquals(3.5, shot.getDeltaMovement().length(), 0.1);
	}

	@Test
	void meleeInfantryArmBySpeciesAndDisarmWhenIdle() {
		// A human, an ent and a vampire all within reach of one zombie at x 10.
		InfantryEntity human = spawnInfantry(6, -3), ent = with(6, 0, stack(Blocks.OAK_LOG)), vampire = with(6, 3, glass(false));
		Entity zombie = zombie(10, 0);
		tick(3);
		// Three ticks later the human holds an iron sword and the ent a wooden sword. The vampire
		// fights bare-handed and shows blood magic particles.
		assertEquals(Items.IRON_SWORD, human.getMainHandItem().getItem());
		assertEquals(Items.WOODEN_SWORD, ent.getMainHandItem().getItem());
		assertTrue(vampire.isAggressive());
		assertTrue(vampire.getMainHandItem().isEmpty());
		assertTrue(level.particles.stream().anyMatch(p -> p.type() == GalnonorModParticleTypes.BLOOD_MAGIC.get()));
		// With the zombie gone, two ticks later both swords are put away.
		zombie.discard();
		tick(2);
		assertTrue(human.getMainHandItem().isEmpty());
		assertTrue(ent.getMainHandItem().isEmpty());
	}

	@Test
	void vampiresBurnOnlyUnderTheDaySky() {
		InfantryEntity open = with(3, 0, glass(false)), roofed = with(-3, 0, glass(false)), human = spawnInfantry(0, 3);
		// Dirt above the roofed vampire at (-3, 4, 0) keeps the sky off it.
		level.setBlock(new BlockPos(-3, 4, 0), Blocks.DIRT.defaultBlockState(), 3);
		tick(1);
		assertTrue(open.isOnFire());
		assertFalse(roofed.isOnFire());
		assertFalse(human.isOnFire());
		// 13000 is past sunset in the day cycle, so a vampire turned now does not burn.
		level.setDayTime(13000);
		InfantryEntity night = with(0, -3, glass(false));
		tick(1);
		assertFalse(night.isOnFire());
	}

	@Test
	void infantryPickTheirTargets() {
		InfantryEntity bowman = bowman(0, -4), vampire = with(3, 0, glass(false)), human = spawnInfantry(-3, 0);
		Entity zombie = zombie(-8, 0), phantom = EntityType.PHANTOM.spawn(level, new BlockPos(0, 4, -8), EntitySpawnReason.COMMAND);
		tick(1);
		// The vampire picks the player, the human picks the zombie, and the bowman picks the
		// phantom flying at y 4.
		assertSame(player, vampire.getTarget());
		assertSame(zombie, human.getTarget());
		assertSame(phantom, bowman.getTarget());
	}

	@Test
	void onlyKnightedDemonsAndWerewolvesHuntPlayersAndCreepersAreFled() {
		InfantryEntity demon = with(10, 0, stack(Items.BLAZE_POWDER)), arch = with(-10, 0, stack(Items.BLAZE_POWDER), stack(Items.DIAMOND));
		InfantryEntity wolfman = with(0, 10, stack(Items.BONE)), werewolf = with(0, -10, stack(Items.BONE), stack(Items.DIAMOND));
		tick(1);
		// Plain demons and wolfmen leave the player alone, while their knighted ranks target the
		// player.
		assertNull(demon.getTarget());
		assertSame(player, arch.getTarget());
		assertNull(wolfman.getTarget());
		assertSame(player, werewolf.getTarget());
		// Once the player is in creative, a vampire targets an infantry instead.
		player.setGameMode(GameType.CREATIVE);
		InfantryEntity vampire = with(6, 6, glass(false));
		tick(1);
		assertInstanceOf(InfantryEntity.class, vampire.getTarget());
		// An infantry at x 100 with a creeper 4 blocks east moves west below x 99 within 10 ticks
		// and does not turn aggressive.
		InfantryEntity fleeing = spawnInfantry(100, 0);
		EntityType.CREEPER.spawn(level, new BlockPos(104, 1, 0), EntitySpawnReason.COMMAND);
		tick(10);
		assertTrue(fleeing.getX() < 99, "x " + fleeing.getX());
		assertFalse(fleeing.isAggressive());
	}

	@Test
	@SuppressWarnings("unchecked")
	void everySynchedFieldSurvivesSaveAndLoad() throws Exception {
		InfantryEntity e = spawnInfantry(2, 0);
		List<EntityDataAccessor<Object>> keys = new ArrayList<>();
		// Reflects over every static EntityDataAccessor field on InfantryEntity and sets each to a
		// value that differs from its default.
		for (Field field : InfantryEntity.class.getDeclaredFields())
			if (field.getType() == EntityDataAccessor.class && Modifier.isStatic(field.getModifiers())) {
				EntityDataAccessor<Object> key = (EntityDataAccessor<Object>) field.get(null);
				Object value = get(e, key);
				// Strings become "saved" and booleans true. Any other key gets 100 plus the number
				// of keys already seen; for example, the fifth key found gets 104.
				e.getEntityData().set(key, value instanceof String ? "saved" : value instanceof Boolean ? (Object) true : (Object) (keys.size() + 100));
				keys.add(key);
			}
		// The entity declares 14 synched keys, so adding one changes this count.
		assertEquals(14, keys.size());
		CompoundTag tag = new CompoundTag();
		// Saves into a tag and loads into a freshly created infantry, which must then match on
		// every key.
		e.addAdditionalSaveData(new ValueOutput(tag));
		InfantryEntity loaded = GalnonorModEntities.INFANTRY.get().create(level, EntitySpawnReason.COMMAND);
		loaded.readAdditionalSaveData(new ValueInput(tag));
		for (EntityDataAccessor<Object> key : keys)
			assertEquals(get(e, key), get(loaded, key));
	}

	@Test
	void soundsFollowSpeciesFallAndCactusAreIgnoredAndAPlateDrops() {
		// Human and ent walk paths to z 12, and the demon, wolfman and werewolf stand nearby, for
		// 1100 ticks.
		player.setGameMode(GameType.CREATIVE);
		InfantryEntity human = spawnInfantry(3, 0), ent = with(-3, 0, stack(Blocks.OAK_LOG));
		with(0, 3, stack(Items.BLAZE_POWDER));
		with(0, -3, stack(Items.BONE));
		with(6, 0, stack(Items.BONE), stack(Items.DIAMOND));
		interact(commander(3, 12), human);
		interact(commander(-3, 12), ent);
		tick(1100);
		// Exactly these five mod sounds must play, one per kind: human idle, ent, demon, wolfman
		// and werewolf.
		assertEquals(Set.of("infantry.idle", "infantry.ent", "infantry.demon", "infantry.wolfman", "infantry.werewolf"),
				level.sounds.stream().map(s -> s.sound().location()).filter(l -> l.getNamespace().equals("galnonor")).map(l -> l.getPath()).collect(Collectors.toSet()));
		assertTrue(played("minecraft:block.vault.step"));
		assertTrue(played("minecraft:block.wood.step"));
		// Fall and cactus damage are refused, so health stays at 20.
		for (ResourceKey<DamageType> ignored : List.of(DamageTypes.FALL, DamageTypes.CACTUS))
			assertFalse(human.hurtServer(level, new DamageSource(level.holderOrThrow(ignored)), 5));
		assertEquals(20, human.getHealth());
		// A human hit sounds like a vault breaking and an ent like wood; on death the human plays
		// the generic death sound and the ent wood again.
		player.attack(human);
		assertEquals("minecraft:block.vault.break", lastSound());
		player.attack(ent);
		assertEquals("minecraft:block.wood.break", lastSound());
		kill(human);
		assertEquals("minecraft:entity.generic.death", lastSound());
		kill(ent);
		assertEquals("minecraft:block.wood.break", lastSound());
		// The two kills leave two iron plates on the ground.
		assertEquals(2, all(ItemEntity.class).stream().filter(i -> i.getItem().is(GalnonorModItems.IRON_PLATE.get())).count());
	}

	@Test
	void vampireLordMusicFollowsItAndPassesOn() throws Exception {
		Minecraft mc = Minecraft.getInstance();
		// Swaps in a new client level for the test; the finally block restores the old one and
		// clears playing sounds so later tests start clean.
		ClientLevel old = mc.level, client = new ClientLevel();
		mc.level = client;
		try {
			// A knighted human at x 0 and an unknighted vampire at x 3 start no music.
			InfantryEntity knight = clientInfantry(client, 0, true, 0), vampire = clientInfantry(client, 2, false, 3);
			mc.tick();
			assertTrue(music().isEmpty());
			// A knighted vampire, the lord, at x 6 starts one music instance placed at its x.
			InfantryEntity lord = clientInfantry(client, 2, true, 6);
			mc.tick();
			assertEquals(1, music().size());
			assertEquals(lord.getX(), soundX(music().get(0)));
			// A dead lord stops the music; once it is discarded the one instance plays at the
			// knight's x 0, and the plain vampire stays.
			lord.setHealth(0);
			mc.tick();
			assertTrue(music().isEmpty());
			lord.discard();
			mc.tick();
			assertEquals(1, music().size());
			assertEquals(knight.getX(), soundX(music().get(0)));
			assertFalse(vampire.isRemoved());
		} finally {
			mc.level = old;
			mc.getSoundManager().playing.clear();
		}
	}

	/**
	 * Species, knighted flag and position are set before the entity is added, so the first client
	 * tick already sees them.
	 */
	private InfantryEntity clientInfantry(ClientLevel client, int species, boolean knighted, double x) {
		InfantryEntity e = GalnonorModEntities.INFANTRY.get().create(client, EntitySpawnReason.COMMAND);
		e.getEntityData().set(DATA_Species, species);
		e.getEntityData().set(DATA_Knighted, knighted);
		e.setPos(x, 1, 0);
		client.addFreshEntity(e);
		return e;
	}

	private List<SoundInstance> music() {
		// Filters the sound manager's playing sounds by exact sound id.
		return Minecraft.getInstance().getSoundManager().playing.stream().filter(s -> s.getLocation().toString().equals("galnonor:infantry.vampire.music")).toList();
	}

	/**
	 * Reads the field x declared on AbstractTickableSoundInstance by reflection; the sound must be
	 * of that type, or getDouble throws.
	 */
	private static double soundX(SoundInstance sound) throws Exception {
		Field x = AbstractTickableSoundInstance.class.getDeclaredField("x");
		x.setAccessible(true);
		return x.getDouble(sound);
	}
}
