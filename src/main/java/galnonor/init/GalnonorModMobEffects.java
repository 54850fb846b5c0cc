/*
 * Registers the single "tipsy" mob effect; the supplier defers building TipsyMobEffect until
 * effect registration runs.
 */
package galnonor.init;

import galnonor.potion.TipsyMobEffect;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class GalnonorModMobEffects {
	public static final DeferredRegister<MobEffect> REGISTRY = DeferredRegister.create(Registries.MOB_EFFECT, "galnonor");
	public static final DeferredHolder<MobEffect, MobEffect> TIPSY = REGISTRY.register("tipsy", () -> new TipsyMobEffect());
}
