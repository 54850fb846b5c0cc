/*
 * Tests for the mod's items, built on the level, player and helpers inherited from ModTest: each
 * test places blocks, uses, drinks or ticks item stacks, then checks blocks, drops, chat messages,
 * recorded sounds and particles, custom-data tags, tooltips, model properties and effects. The
 * small helpers below read custom data through a default-empty tag, count sounds by path and
 * particles by type, and fill blood glass from a block at the fixed spot (9, 0, 9). The recorded
 * sound and particle lists are not cleared between actions, so each count covers everything
 * earlier in the same test unless a test clears it. Random rolls are checked by their range and by
 * staying unchanged over later ticks, never by an exact value.
 */
package galnonor;

import static org.junit.jupiter.api.Assertions.*;

import galnonor.entity.InfantryEntity;
import galnonor.init.GalnonorModAttributes;
import galnonor.init.GalnonorModItems;
import galnonor.init.GalnonorModParticleTypes;

import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.client.event.RegisterRangeSelectItemModelPropertyEvent;

class ItemsTest extends ModTest {
	/**
	 * Mana cost expected for each spell name, checked against the stored manaDrain and against the
	 * cost shown in the tooltip.
	 */
	private static final Map<String, Double> COSTS = Map.of("Fireball", 75.0, "Blood Bending", 5.0, "Fire Storm", 20.0, "Water Storm", 15.0, "Earth Shatter", 75.0, "Magic Arrow", 10.0);
	/**
	 * Every block a procedural wall may place; the wall tests require each placed block to be in
	 * this set.
	 */
	private static final Set<Block> BRICKS = Set.of(Blocks.COBBLESTONE, Blocks.CRACKED_STONE_BRICKS, Blocks.MOSSY_STONE_BRICKS, Blocks.STONE_BRICKS);

	/**
	 * Falls back to CustomData.EMPTY, so a stack that has never been tagged yields an empty tag
	 * and the getDoubleOr/getStringOr defaults the tests pass.
	 */
	private static CompoundTag tag(ItemStack stack) {
		return stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
	}

	private Block block(int x, int y, int z) {
		return level.getBlockState(new BlockPos(x, y, z)).getBlock();
	}

	private void put(int x, int y, int z, Block block) {
		// Flag 3 is the usual neighbour update plus client notification, as for a normal block
		// placement.
		level.setBlock(new BlockPos(x, y, z), block.defaultBlockState(), 3);
	}

	private long sounds(String path) {
		// Matches on the path only, ignoring the namespace, and counts every matching sound
		// recorded so far in the test.
		return level.sounds.stream().filter(s -> s.sound().location().getPath().equals(path)).count();
	}

	private long particles(Supplier<?> type) {
		// Compares by identity with the registered type, so the supplier must resolve to the same
		// instance the item spawned.
		return level.particles.stream().filter(p -> p.type() == type.get()).count();
	}

	private List<ItemEntity> drops(int x, int z) {
		// One-block column at (x, z) from y 0 to 3, which catches items dropped near the base of a
		// wall clicked at y 0.
		return level.getEntitiesOfClass(ItemEntity.class, new AABB(x, 0, z, x + 1, 3, z + 1), e -> true);
	}

	private String tooltip(ItemStack stack) {
		// Only the last tooltip line is read, which is where these items put their status or spell
		// line.
		return stack.getTooltipLines(Item.TooltipContext.EMPTY, player, TooltipFlag.NORMAL).getLast().getString();
	}

	private static float model(String id, ItemStack stack) {
		// Evaluates the registered range-select property with no level, no entity and seed 0, so
		// these properties must work from the stack alone.
		return RegisterRangeSelectItemModelPropertyEvent.PROPERTIES.get(ResourceLocation.parse("galnonor:" + id)).value().get(stack, null, null, 0);
	}

	private ItemStack glassFilledOn(Block block) {
		// Every call reuses (9, 0, 9), so a later call overwrites the block that an earlier one
		// placed.
		ItemStack glass = stack(GalnonorModItems.BLOOD_GLASS);
		put(9, 0, 9, block);
		useOn(glass, new BlockPos(9, 0, 9));
		return glass;
	}

	private void drink(ItemStack stack) {
		use(stack);
		// Ticks for 40 ticks after use, long enough for the drink to finish and its effects to be
		// applied.
		tick(40);
	}

	private double mana() {
		// Reads the base value, so attribute modifiers do not affect the mana these tests see.
		return player.getAttribute(GalnonorModAttributes.MANA_ATTRIBUTE).getBaseValue();
	}

	@Test
	void commanderStoresPointsOnBlocksAndRemovesThemInTheAir() {
		ItemStack commander = stack(GalnonorModItems.INFANTRY_COMMANDER);
		// The point is stored one above the clicked block, so block (2, 0, 0) gives path point (X2
		// Y1 Z0); each click sends two messages.
		useOn(commander, new BlockPos(2, 0, 0));
		useOn(commander, new BlockPos(2, 0, 3));
		assertEquals(List.of("Set path (1/16) at (X2 Y1 Z0)", "(1/16):(X2 Y1 Z0)", "Set path (2/16) at (X2 Y1 Z3)", "(2/16):(X2 Y1 Z3)"), messages());
		assertEquals(List.of(2.0, 1.0, 3.0), List.of(tag(commander).getDoubleOr("x2", 0), tag(commander).getDoubleOr("y2", 0), tag(commander).getDoubleOr("z2", 0)));
		assertEquals(3, particles(GalnonorModParticleTypes.PATROL_POINT));
		assertEquals(4, particles(GalnonorModParticleTypes.PATROL_DOT));
		// The first particle sits at the block centre, x 2 + 0.5, and at y 1.8.
		assertEquals(2.5, level.particles.get(0).x());
		assertEquals(1.8, level.particles.get(0).y(), 1e-9);
		assertEquals(3, sounds("entity.chicken.egg"));

		for (int i = 3; i <= 16; i++)
			useOn(commander, new BlockPos(i, 0, 0));
		// With two messages per point, point 16 starts at index 2 × 16 − 2 = 30.
		assertEquals("Set path (16/16) at (X16 Y1 Z0)", messages().get(30));
		useOn(commander, new BlockPos(7, 0, 7));
		// A 17th click resets the path and stores the click as point 1, so only x1 holds 7 and the
		// count drops back to 1.
		assertEquals("Max Reached, Path Reset. (1/16) at (X7 Y1 Z7)", messages().get(32));
		assertEquals(1, tag(commander).getDoubleOr("numberOfPos", 0));
		assertEquals(7, tag(commander).getDoubleOr("x1", 0));

		player.messages.clear();
		// Using in the air removes the last point, costs one durability and plays the leather
		// equip sound.
		use(commander);
		assertEquals(List.of("Removed 1 path point, remaining: 0"), messages());
		assertEquals(0, tag(commander).getDoubleOr("numberOfPos", -1));
		assertEquals(1, commander.getDamageValue());
		assertEquals(1, sounds("item.armor.equip_leather"));

		// With no points left, using in the air sends nothing, costs no durability and plays no
		// sound.
		use(commander);
		assertEquals(1, messages().size());
		assertEquals(0, tag(commander).getDoubleOr("numberOfPos", -1));
		assertEquals(1, commander.getDamageValue());
		assertEquals(1, sounds("item.armor.equip_leather"));
	}

	@Test
	void stoneWallsBuildUpFromTheClickedBlock() {
		ItemStack wall = stack(GalnonorModItems.ENCHANTED_STONEWALL);
		// Clicking block y 0 builds five stone bricks from y 1 to y 5 and consumes the single
		// item.
		useOn(wall, new BlockPos(0, 0, 3));
		for (int y = 1; y <= 5; y++)
			assertEquals(Blocks.STONE_BRICKS, block(0, y, 3));
		assertEquals(Blocks.AIR, block(0, 6, 3));
		assertEquals(0, wall.getCount());
		assertEquals(5, sounds("block.stone.place"));
		assertEquals("Enchanted Stone Wall placed, 5 blocks tall.", messages().getLast());

		ItemStack grand = stack(GalnonorModItems.ENCHANTED_GRAND_STONEWALL);
		// The grand wall puts two cobblestone at its base and ten stone bricks above, reaching y
		// 12.
		useOn(grand, new BlockPos(0, 0, 5));
		assertEquals(List.of(Blocks.COBBLESTONE, Blocks.COBBLESTONE), List.of(block(0, 1, 5), block(0, 2, 5)));
		for (int y = 3; y <= 12; y++)
			assertEquals(Blocks.STONE_BRICKS, block(0, y, 5));
		assertEquals(Blocks.AIR, block(0, 13, 5));
		assertEquals(0, grand.getCount());
		assertEquals("Grand Enchanted Stone Wall placed, 12 blocks tall.", messages().getLast());
		assertTrue(drops(0, 3).isEmpty() && drops(0, 5).isEmpty());

		Set<Block> kinds = new HashSet<>(), grandKinds = new HashSet<>();
		// Ten procedural walls of each kind are built so that more than one block kind is likely
		// to show up among the random picks.
		for (int x = 0; x < 10; x++) {
			useOn(stack(GalnonorModItems.ENCHANTED_STONEWALL_PROCEDURAL), new BlockPos(x, 0, 7));
			useOn(stack(GalnonorModItems.ENCHANTED_GRAND_STONEWALL_PROCEDURAL), new BlockPos(x, 0, 9));
			for (int y = 1; y <= 5; y++)
				kinds.add(block(x, y, 7));
			assertEquals(List.of(Blocks.COBBLESTONE, Blocks.COBBLESTONE), List.of(block(x, 1, 9), block(x, 2, 9)));
			for (int y = 3; y <= 12; y++)
				grandKinds.add(block(x, y, 9));
		}
		assertTrue(BRICKS.containsAll(kinds) && kinds.size() > 1, kinds::toString);
		assertTrue(BRICKS.containsAll(grandKinds) && grandKinds.size() > 1, grandKinds::toString);
	}

	@Test
	void obstructedWallStopsAndRefundsUnlessCreativeAndNeedsAirAbove() {
		// A block at y 4 stops the wall after three bricks, and the two bricks not placed (5 − 3)
		// drop as items.
		put(0, 4, 3, Blocks.COBBLESTONE);
		useOn(stack(GalnonorModItems.ENCHANTED_STONEWALL), new BlockPos(0, 0, 3));
		assertEquals(List.of(Blocks.STONE_BRICKS, Blocks.STONE_BRICKS, Blocks.STONE_BRICKS, Blocks.COBBLESTONE), List.of(block(0, 1, 3), block(0, 2, 3), block(0, 3, 3), block(0, 4, 3)));
		assertEquals("Enchanted Stone Wall placed, 3 blocks tall.", messages().getLast());
		List<ItemEntity> refund = drops(0, 3);
		assertEquals(2, refund.size());
		assertTrue(refund.stream().allMatch(e -> e.getItem().is(Blocks.STONE_BRICKS.asItem())));

		// The grand wall stops below y 8, so it is 7 tall and refunds 12 − 7 = 5 drops.
		put(2, 8, 3, Blocks.COBBLESTONE);
		useOn(stack(GalnonorModItems.ENCHANTED_GRAND_STONEWALL), new BlockPos(2, 0, 3));
		assertEquals("Grand Enchanted Stone Wall placed, 7 blocks tall.", messages().getLast());
		assertEquals(5, drops(2, 3).size());

		// Grass does not obstruct; the wall replaces it and still reaches y 5.
		put(4, 2, 3, Blocks.SHORT_GRASS);
		useOn(stack(GalnonorModItems.ENCHANTED_STONEWALL), new BlockPos(4, 0, 3));
		assertEquals(Blocks.STONE_BRICKS, block(4, 2, 3));
		assertEquals(Blocks.STONE_BRICKS, block(4, 5, 3));

		// A block directly above the clicked one means nothing is placed, the item is kept and no
		// message is sent.
		put(6, 1, 3, Blocks.COBBLESTONE);
		ItemStack blocked = stack(GalnonorModItems.ENCHANTED_STONEWALL);
		int said = messages().size();
		useOn(blocked, new BlockPos(6, 0, 3));
		assertEquals(1, blocked.getCount());
		assertEquals(Blocks.AIR, block(6, 2, 3));
		assertEquals(said, messages().size());

		// In creative mode an obstruction at y 3 still stops the wall at 2 bricks, but the item is
		// kept and no refund drops.
		player.setGameMode(GameType.CREATIVE);
		put(8, 3, 3, Blocks.COBBLESTONE);
		ItemStack kept = stack(GalnonorModItems.ENCHANTED_STONEWALL);
		useOn(kept, new BlockPos(8, 0, 3));
		assertEquals(Blocks.STONE_BRICKS, block(8, 2, 3));
		assertEquals(1, kept.getCount());
		assertTrue(drops(8, 3).isEmpty());
	}

	@Test
	void bloodGlassFillsShowsItsContentsAndBloodPoisons() {
		ItemStack empty = stack(GalnonorModItems.BLOOD_GLASS);
		// Used on a block that is neither gold nor netherrack, the glass stays empty and its model
		// value stays 0.
		useOn(empty, new BlockPos(0, 0, 2));
		assertEquals("Empty, Right click on gold or netherrack", tooltip(empty));
		assertEquals(0, model("blood_glass/blood", empty));

		ItemStack blood = glassFilledOn(Blocks.NETHERRACK);
		assertEquals("Contains Blood", tooltip(blood));
		assertEquals(1, model("blood_glass/blood", blood));
		ItemStack holy = glassFilledOn(Blocks.GOLD_BLOCK);
		assertEquals("Contains Blessed Blood", tooltip(holy));
		assertEquals(2, model("blood_glass/blood", holy));
		// Using an already filled glass on the gold block now at (9, 0, 9) keeps it as blood,
		// value 1, not blessed blood.
		useOn(blood, new BlockPos(9, 0, 9));
		assertEquals(1, model("blood_glass/blood", blood));

		// Drinking blood applies nausea and poison, gives no regeneration and uses up the glass.
		drink(blood);
		assertTrue(player.hasEffect(MobEffects.NAUSEA) && player.hasEffect(MobEffects.POISON));
		assertFalse(player.hasEffect(MobEffects.REGENERATION));
		assertEquals(0, blood.getCount());
	}

	@Test
	void blessedBloodWinsOverBloodAndAnEmptyGlassGivesNothing() {
		// An empty glass can be drunk but applies no effect at all.
		drink(stack(GalnonorModItems.BLOOD_GLASS));
		assertTrue(player.getActiveEffects().isEmpty());
		drink(glassFilledOn(Blocks.GOLD_BLOCK));
		assertTrue(player.hasEffect(MobEffects.REGENERATION) && player.hasEffect(MobEffects.RESISTANCE) && player.hasEffect(MobEffects.HEALTH_BOOST) && player.hasEffect(MobEffects.GLOWING));
		assertFalse(player.hasEffect(MobEffects.POISON) || player.hasEffect(MobEffects.NAUSEA));
	}

	@Test
	void manaPotionsMoveManaAndAHeldOneShowsItsDrain() {
		// The mysterious potion leaves mana at 50 and the mana potion raises it by 50 to 100, each
		// playing the mana sound.
		drink(stack(GalnonorModItems.MYSTERIOUS_POTION));
		assertEquals(50, mana());
		drink(stack(GalnonorModItems.MANA_POTION));
		assertEquals(100, mana());
		assertEquals(2, sounds("potion.mana"));

		ItemStack held = stack(GalnonorModItems.MANA_POTION), stored = stack(GalnonorModItems.MANA_POTION);
		// Only the stack in slot 0 gets its manaDrain tag of 50 after a tick; the one in slot 4
		// stays untagged.
		player.getInventory().setItem(0, held);
		player.getInventory().setItem(4, stored);
		tick(1);
		assertEquals(50, tag(held).getDoubleOr("manaDrain", 0));
		assertEquals(0, tag(stored).getDoubleOr("manaDrain", 0));
	}

	@Test
	void manaIsCappedAt100AndFlooredAt0() {
		drink(stack(GalnonorModItems.MANA_POTION));
		assertEquals(100, mana());
		// From 100, each mysterious potion takes 50 off: 100 → 50 → 0, and a third drink stays at
		// 0.
		for (double expected : new double[] { 50, 0, 0 }) {
			drink(stack(GalnonorModItems.MYSTERIOUS_POTION));
			assertEquals(expected, mana());
		}
	}

	@Test
	void tickedSpellItemsGetASpellOnceAndRingsAndSwordsAVariation() {
		ItemStack scroll = stack(GalnonorModItems.SCROLL), ring = stack(GalnonorModItems.RING), sword = stack(GalnonorModItems.MAGIC_SWORD);
		player.getInventory().setItem(3, scroll);
		player.getInventory().setItem(4, ring);
		player.getInventory().setItem(5, sword);
		tick(1);
		// After one tick each item holds a spell whose manaDrain equals that spell's entry in
		// COSTS.
		List<CompoundTag> first = List.of(tag(scroll), tag(ring), tag(sword));
		for (CompoundTag t : first)
			assertEquals(COSTS.get(t.getStringOr("spell", "")), t.getDoubleOr("manaDrain", 0), t::toString);
		assertEquals("Ring of " + tag(ring).getStringOr("spell", ""), ring.getHoverName().getString());
		assertEquals(0, tag(scroll).getDoubleOr("variation", 0));
		double swordVariation = tag(sword).getDoubleOr("variation", 0), ringVariation = tag(ring).getDoubleOr("variation", 0);
		// The sword's variation must be a whole number from 1 to 7; the ring's allows 1 to 23,
		// while the scroll has none.
		assertTrue(swordVariation >= 1 && swordVariation <= 7 && swordVariation == Math.rint(swordVariation), "" + swordVariation);
		assertTrue(ringVariation >= 1 && ringVariation <= 23 && ringVariation == Math.rint(ringVariation), "" + ringVariation);

		tick(20);
		// Comparing the tags as strings after 20 more ticks shows that the spell and variation are
		// rolled only once.
		assertEquals(first.toString(), List.of(tag(scroll), tag(ring), tag(sword)).toString());
	}

	@Test
	void spellInfoTooltipsAndGlintFollowTheSpell() {
		ItemStack staff = stack(GalnonorModItems.STAFF);
		List<ItemStack> rolling = List.of(stack(GalnonorModItems.SCROLL), stack(GalnonorModItems.RING), stack(GalnonorModItems.MAGIC_SWORD));
		assertEquals("§bNo Spell Selected", tooltip(staff));
		for (ItemStack s : rolling) {
			// Before their first tick these items show a hidden spell line and no glint.
			assertEquals("§b? ? ? ?", tooltip(s));
			assertFalse(s.hasFoil());
		}
		player.getInventory().setItem(2, staff);
		for (int i = 0; i < 3; i++)
			player.getInventory().setItem(3 + i, rolling.get(i));
		// The staff never gets a spell from ticking, so it keeps its line and stays without glint.
		tick(1);
		assertEquals("§bNo Spell Selected", tooltip(staff));
		assertFalse(staff.hasFoil());
		for (ItemStack s : rolling) {
			String spell = tag(s).getStringOr("spell", "");
			// intValue turns a cost of 75.0 into "Cost 75 Mana" in the expected line.
			assertEquals("§bSpell [" + spell + "] Cost " + COSTS.get(spell).intValue() + " Mana", tooltip(s));
			assertTrue(s.hasFoil());
		}
	}

	@Test
	void chalicesAndGoldenJunkGetAVariationOnce() {
		ItemStack silver = stack(GalnonorModItems.SILVER_CHALICE), golden = stack(GalnonorModItems.GOLDEN_CHALICE), junk = stack(GalnonorModItems.GOLDEN_JUNK);
		// Before any tick the variation model property reads 0.
		assertEquals(0, model("silver_chalice/variation", silver));
		assertEquals(0, model("golden_junk/variation", junk));
		player.getInventory().setItem(3, silver);
		player.getInventory().setItem(4, golden);
		player.getInventory().setItem(5, junk);
		tick(1);
		Map<String, ItemStack> byModel = Map.of("silver_chalice/variation", silver, "golden_chalice/variation", golden, "golden_junk/variation", junk);
		// Keyed by identity so that each stack's own first roll is compared after the later ticks.
		Map<ItemStack, Double> first = new IdentityHashMap<>();
		byModel.forEach((id, s) -> {
			double v = tag(s).getDoubleOr("variation", 0);
			// Golden junk rolls a whole number from 1 to 6, chalices 1 to 3, and the model
			// property returns the stored roll.
			assertTrue(v >= 1 && v <= (s == junk ? 6 : 3) && v == Math.rint(v), id + " " + v);
			assertEquals(v, model(id, s));
			first.put(s, v);
		});
		tick(20);
		first.forEach((s, v) -> assertEquals(v, tag(s).getDoubleOr("variation", 0)));
	}

	@Test
	void stakeBurnsVampireInfantryOnly() {
		InfantryEntity vampire = spawnInfantry(3, 0), lord = spawnInfantry(6, 0), human = spawnInfantry(9, 0);
		// Giving blood glass turns infantry into vampires; the diamond then knights the second one
		// and makes it species 2.
		interact(glassFilledOn(Blocks.NETHERRACK), vampire);
		interact(glassFilledOn(Blocks.NETHERRACK), lord);
		interact(stack(Items.DIAMOND), lord);
		assertEquals(2, lord.getEntityData().get(InfantryEntity.DATA_Species));
		assertTrue(lord.getEntityData().get(InfantryEntity.DATA_Knighted));
		// Room for more than 40 health, so the knighted hit shows its size.
		lord.getAttribute(Attributes.MAX_HEALTH).setBaseValue(100);
		lord.setHealth(100);
		player.setItemInHand(InteractionHand.MAIN_HAND, stack(GalnonorModItems.STAKE));
		player.attack(vampire);
		player.attack(lord);
		player.attack(human);
		// The stake removes a plain vampire outright, takes 40 from the knighted one and only 1 of
		// the default 20 from the human.
		assertTrue(vampire.isRemoved());
		assertEquals(100 - 40, lord.getHealth());
		assertEquals(20 - 1, human.getHealth());
	}

	@Test
	void debugItemSurvivesOnlyInTheOffHand() {
		ItemStack inSlot = stack(GalnonorModItems.DEBUG), inHand = stack(GalnonorModItems.DEBUG), offHand = stack(GalnonorModItems.DEBUG);
		player.getInventory().setItem(5, inSlot);
		player.setItemInHand(InteractionHand.MAIN_HAND, inHand);
		tick(1);
		// After a single tick a debug item in a slot or the main hand is gone.
		assertTrue(inSlot.isEmpty() && inHand.isEmpty());
		player.setItemInHand(InteractionHand.OFF_HAND, offHand);
		// In the off hand it is still there after 20 ticks.
		tick(20);
		assertEquals(1, offHand.getCount());
	}

	@Test
	void wornTribalHelmetSometimesShedsLeaves() {
		ItemStack helmet = stack(GalnonorModItems.TRIBAL_HELMET);
		player.getInventory().setItem(3, helmet);
		// Carried in the inventory for 400 ticks, the helmet sheds no leaves; only a worn helmet
		// does, at player height plus 2.
		tick(400);
		assertEquals(0, particles(GalnonorModParticleTypes.TRIBAL_LEAF));
		player.getInventory().setItem(3, ItemStack.EMPTY);
		player.setItemSlot(EquipmentSlot.HEAD, helmet);
		tick(400);
		long leaves = particles(GalnonorModParticleTypes.TRIBAL_LEAF);
		assertTrue(leaves >= 1 && leaves < 100, "" + leaves);
		assertEquals(player.getY() + 2, level.particles.get(0).y());
	}

	private void walk(int ticks) {
		for (int i = 0; i < ticks; i++) {
			// Moves 0.25 blocks along x each tick at a fixed y and z, so 100 ticks cover 25
			// blocks.
			player.setPos(player.getX() + 0.25, 1, 0.5);
			tick(1);
		}
	}

	@Test
	void wornFullplateLeggingsStepOnACycleWhileWalking() {
		ItemStack legs = stack(GalnonorModItems.FULLPLATE_LEGGINGS);
		player.getInventory().setItem(3, legs);
		// Leggings that are carried but not worn play no step sound while walking.
		walk(60);
		assertEquals(0, sounds("block.vault.step"));
		player.getInventory().setItem(3, ItemStack.EMPTY);
		player.setItemSlot(EquipmentSlot.LEGS, legs);
		tick(3);
		// Clearing after three ticks keeps any sound from putting the leggings on out of the
		// standing count.
		level.sounds.clear();
		tick(40);
		assertEquals(0, sounds("block.vault.step"));
		walk(100);
		long steps = sounds("block.vault.step");
		// Walking 25 blocks while wearing them gives between 6 and 9 steps.
		assertTrue(steps >= 6 && steps <= 9, "" + steps);
	}
}
