/*
 * Defines a neutral status effect that raises attack damage, armor, armor toughness and both
 * knockback resistances while slowing movement, with a lava-extinguish sound when applied. Its
 * static handler, run while default item components are built, makes drinking a honey bottle also
 * remove this effect, leaving the rest of the bottle's consumable unchanged.
 */
package galnonor.potion;

import galnonor.init.GalnonorModMobEffects;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.Consumable;
import net.minecraft.world.item.consume_effects.ConsumeEffect;
import net.minecraft.world.item.consume_effects.RemoveStatusEffectsConsumeEffect;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.ModifyDefaultComponentsEvent;

@EventBusSubscriber
public class TipsyMobEffect extends MobEffect {
	public TipsyMobEffect() {
		// The second argument is the effect's colour.
		super(MobEffectCategory.NEUTRAL, -17348);
		// The sound is looked up by registry id when the effect is constructed.
		withSoundOnAdded(BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("block.lava.extinguish")));
		// Each modifier gets its own id under the galnonor namespace; ADD_VALUE adds flatly, so a
		// player's base attack damage of 1 becomes 4 at the lowest effect level.
		this.addAttributeModifier(Attributes.ATTACK_DAMAGE, ResourceLocation.fromNamespaceAndPath("galnonor", "effect.tipsy_0"), 3, AttributeModifier.Operation.ADD_VALUE);
		// ADD_MULTIPLIED_BASE scales the base value: a base speed of 0.1 gets 0.1 × -0.25 added,
		// giving 0.075 before other modifiers.
		this.addAttributeModifier(Attributes.MOVEMENT_SPEED, ResourceLocation.fromNamespaceAndPath("galnonor", "effect.tipsy_1"), -0.25, AttributeModifier.Operation.ADD_MULTIPLIED_BASE);
		this.addAttributeModifier(Attributes.KNOCKBACK_RESISTANCE, ResourceLocation.fromNamespaceAndPath("galnonor", "effect.tipsy_2"), 2, AttributeModifier.Operation.ADD_VALUE);
		this.addAttributeModifier(Attributes.ARMOR_TOUGHNESS, ResourceLocation.fromNamespaceAndPath("galnonor", "effect.tipsy_3"), 5, AttributeModifier.Operation.ADD_VALUE);
		this.addAttributeModifier(Attributes.EXPLOSION_KNOCKBACK_RESISTANCE, ResourceLocation.fromNamespaceAndPath("galnonor", "effect.tipsy_4"), 2, AttributeModifier.Operation.ADD_VALUE);
		this.addAttributeModifier(Attributes.ARMOR, ResourceLocation.fromNamespaceAndPath("galnonor", "effect.tipsy_5"), 6, AttributeModifier.Operation.ADD_VALUE);
	}

	@SubscribeEvent
	public static void modifyItemComponents(ModifyDefaultComponentsEvent event) {
		// Check if honey bottles currently have the consumable component
		Consumable original = Items.HONEY_BOTTLE.components().get(DataComponents.CONSUMABLE);

		// Create our replacement consumable component if we successfully retrieved the original
		if (original != null) {
			// Copied into a new mutable list so the original component's effect list is left
			// untouched; the removal effect goes after all existing ones.
			List<ConsumeEffect> onConsumeEffects = new ArrayList<>(original.onConsumeEffects());
			onConsumeEffects.add(new RemoveStatusEffectsConsumeEffect(GalnonorModMobEffects.TIPSY));
			// Time, animation, sound and particle flag are carried over so only the consume
			// effects differ.
			Consumable replacementConsumable = new Consumable(original.consumeSeconds(), original.animation(), original.sound(), original.hasConsumeParticles(), onConsumeEffects);
			// Replaces the whole consumable component on the honey bottle's default components.
			event.modify(Items.HONEY_BOTTLE, builder -> builder.set(DataComponents.CONSUMABLE, replacementConsumable));
		}
	}
}
