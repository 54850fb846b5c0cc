/*
 * Registers the mod's sound events, each under a name equal to its ResourceLocation path in the
 * "galnonor" namespace. The resource pack's sound definitions must use the same ids for these
 * events to play anything. All of them are variable-range events, so how far a sound carries
 * follows the volume at which it is played, not a fixed distance.
 */
package galnonor.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class GalnonorModSounds {
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(Registries.SOUND_EVENT, "galnonor");
	/**
	 * The register name and the path passed to fromNamespaceAndPath must stay identical; if they
	 * drift, the registry key and the sound event's own location point to different ids.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> INFANTRY_IDLE = REGISTRY.register("infantry.idle", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("galnonor", "infantry.idle")));
	public static final DeferredHolder<SoundEvent, SoundEvent> INFANTRY_DEMON = REGISTRY.register("infantry.demon", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("galnonor", "infantry.demon")));
	public static final DeferredHolder<SoundEvent, SoundEvent> INFANTRY_ENT = REGISTRY.register("infantry.ent", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("galnonor", "infantry.ent")));
	public static final DeferredHolder<SoundEvent, SoundEvent> INFANTRY_WEREWOLF = REGISTRY.register("infantry.werewolf", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("galnonor", "infantry.werewolf")));
	public static final DeferredHolder<SoundEvent, SoundEvent> INFANTRY_WOLFMAN = REGISTRY.register("infantry.wolfman", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("galnonor", "infantry.wolfman")));
	/**
	 * Dots in names such as "infantry.vampire.music" are legal path characters, so each string
	 * stays one flat id rather than forming nested folders.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> INFANTRY_VAMPIRE_MUSIC = REGISTRY.register("infantry.vampire.music", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("galnonor", "infantry.vampire.music")));
	public static final DeferredHolder<SoundEvent, SoundEvent> POTION_HEALTH = REGISTRY.register("potion.health", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("galnonor", "potion.health")));
	public static final DeferredHolder<SoundEvent, SoundEvent> POTION_MANA = REGISTRY.register("potion.mana", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("galnonor", "potion.mana")));
}
