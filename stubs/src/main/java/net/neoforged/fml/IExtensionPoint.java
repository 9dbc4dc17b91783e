// Stand-in for NeoForge 21.1: marker of what a mod offers the loader (e.g. its config screen factory).
package net.neoforged.fml;

public interface IExtensionPoint {
}
