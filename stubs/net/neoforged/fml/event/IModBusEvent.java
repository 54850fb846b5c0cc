// Stand-in for FML's IModBusEvent: events of this kind go to a mod's own bus, not the game bus.
package net.neoforged.fml.event;

public interface IModBusEvent {
}
