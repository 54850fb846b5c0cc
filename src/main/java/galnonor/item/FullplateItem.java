/*
 * Iron-material armour pieces for the head, chest and legs. Each is a nested subclass of a base
 * whose private constructor allows no subclass outside this class. Only the leggings add
 * behaviour: worn in the leg slot, they run FullplateBootsTickProcedure with the level, wearer and
 * stack on every inventory tick.
 */
package galnonor.item;

import galnonor.procedures.FullplateBootsTickProcedure;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.equipment.ArmorMaterials;
import net.minecraft.world.item.equipment.ArmorType;

public abstract class FullplateItem extends Item {
	private FullplateItem(Item.Properties properties) {
		super(properties);
	}

	public static class Helmet extends FullplateItem {
		public Helmet(Item.Properties properties) {
			super(properties.humanoidArmor(ArmorMaterials.IRON, ArmorType.HELMET));
		}
	}

	public static class Chestplate extends FullplateItem {
		public Chestplate(Item.Properties properties) {
			super(properties.humanoidArmor(ArmorMaterials.IRON, ArmorType.CHESTPLATE));
		}
	}

	public static class Leggings extends FullplateItem {
		public Leggings(Item.Properties properties) {
			super(properties.humanoidArmor(ArmorMaterials.IRON, ArmorType.LEGGINGS));
		}

		/**
		 * The set has no boots, so the worn leggings play the step sounds.
		 */
		@Override
		public void inventoryTick(ItemStack itemstack, ServerLevel world, Entity entity, @Nullable EquipmentSlot slot) {
			super.inventoryTick(itemstack, world, entity, slot);
			// A null slot, or any slot other than LEGS, skips the sounds, so leggings that are
			// only carried stay silent.
			if (slot == EquipmentSlot.LEGS)
				FullplateBootsTickProcedure.execute(world, entity, itemstack);
		}
	}
}
