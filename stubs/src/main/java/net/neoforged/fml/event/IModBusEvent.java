// Stand-in for NeoForge 21.1: marks the events that fire on a mod's own bus, not on the game bus.
package net.neoforged.fml.event;

public interface IModBusEvent {
}
