/*
 * Leather-material helmet, chestplate and leggings, as nested subclasses of a base with a private
 * constructor. Only the helmet adds behaviour: worn in the head slot, it passes the level and
 * wearer to TribalHelmetTickProcedure on every inventory tick.
 */
package galnonor.item;

import galnonor.procedures.TribalHelmetTickProcedure;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.equipment.ArmorMaterials;
import net.minecraft.world.item.equipment.ArmorType;

public abstract class TribalItem extends Item {
	private TribalItem(Item.Properties properties) {
		super(properties);
	}

	public static class Helmet extends TribalItem {
		public Helmet(Item.Properties properties) {
			super(properties.humanoidArmor(ArmorMaterials.LEATHER, ArmorType.HELMET));
		}

		/**
		 * Worn on the head, the helmet sometimes sheds a leaf.
		 */
		@Override
		public void inventoryTick(ItemStack itemstack, ServerLevel world, Entity entity, @Nullable EquipmentSlot slot) {
			super.inventoryTick(itemstack, world, entity, slot);
			// A helmet that is only carried (null slot) or held in a hand gets nothing beyond the
			// base tick.
			if (slot == EquipmentSlot.HEAD)
				TribalHelmetTickProcedure.execute(world, entity);
		}
	}

	public static class Chestplate extends TribalItem {
		public Chestplate(Item.Properties properties) {
			super(properties.humanoidArmor(ArmorMaterials.LEATHER, ArmorType.CHESTPLATE));
		}
	}

	public static class Leggings extends TribalItem {
		public Leggings(Item.Properties properties) {
			super(properties.humanoidArmor(ArmorMaterials.LEATHER, ArmorType.LEGGINGS));
		}
	}
}
