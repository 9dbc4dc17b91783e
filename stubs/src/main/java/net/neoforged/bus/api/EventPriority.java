// Stand-in for NeoForge 21.1 event bus: listener priorities (the bus here calls listeners in the order they were added).
package net.neoforged.bus.api;

public enum EventPriority {
	NORMAL
}
