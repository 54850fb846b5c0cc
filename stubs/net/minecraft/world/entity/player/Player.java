// Stand-in for Minecraft's Player: profile, abilities, inventory (its selected slot is the main hand), the
// open menu, messages shown to it, interacting with and attacking entities.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
	private final GameProfile gameProfile;
	private final Abilities abilities = new Abilities();
	private final Inventory inventory = new Inventory(this);
	public AbstractContainerMenu containerMenu;
	public final List<Component> messages = new ArrayList<>();

	public Player(Level level, GameProfile gameProfile) {
		super(EntityType.PLAYER, level);
		this.gameProfile = gameProfile;
	}

	public static AttributeSupplier.Builder createAttributes() {
		return LivingEntity.createLivingAttributes().add(Attributes.ATTACK_DAMAGE, 1).add(Attributes.MOVEMENT_SPEED, 0.1);
	}

	@Override
	public ItemStack getItemBySlot(EquipmentSlot slot) {
		return slot == EquipmentSlot.MAINHAND ? inventory.getItem(inventory.selected) : super.getItemBySlot(slot);
	}

	@Override
	public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
		if (slot == EquipmentSlot.MAINHAND)
			inventory.setItem(inventory.selected, stack);
		else
			super.setItemSlot(slot, stack);
	}

	@Override
	protected void tickEquipment() {
		super.tickEquipment();
		for (int slot = 0; slot < inventory.getContainerSize(); slot++)
			if (slot != inventory.selected)
				inventory.getItem(slot).inventoryTick(level(), this, null);
	}

	public void displayClientMessage(Component message, boolean overlay) {
		// Only adds the message to messages and ignores overlay, while Minecraft shows it to the
		// player, on the action bar when overlay is set.
		messages.add(message);
	}

	public InteractionResult interactOn(Entity entity, InteractionHand hand) {
		// Only asks the entity, while Minecraft also lets the held item act on a living entity
		// when the entity does not take the interaction.
		return entity.interact(this, hand);
	}

	/** A hit with the main hand item: the attack damage, then the item's own on-hit effect. */
	public void attack(Entity target) {
		// Deals the plain attack damage, while Minecraft also scales it by the attack cooldown and
		// adds critical hits, knockback, sweeping and enchantment damage.
		if (level() instanceof ServerLevel level && target.hurtServer(level, new DamageSource(level.holderOrThrow(DamageTypes.PLAYER_ATTACK), this), (float) getAttributeValue(Attributes.ATTACK_DAMAGE))
				&& target instanceof LivingEntity living)
			getMainHandItem().hurtEnemy(living, this);
	}

	public GameProfile getGameProfile() {
		return gameProfile;
	}

	public Abilities getAbilities() {
		return abilities;
	}

	public Inventory getInventory() {
		return inventory;
	}
}
