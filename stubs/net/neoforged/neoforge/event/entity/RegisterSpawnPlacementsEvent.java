// Stand-in for NeoForge's RegisterSpawnPlacementsEvent: where mobs may spawn naturally (the stand-in has no
// natural spawning, so it carries nothing).
package net.neoforged.neoforge.event.entity;

import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterSpawnPlacementsEvent extends Event implements IModBusEvent {
}
