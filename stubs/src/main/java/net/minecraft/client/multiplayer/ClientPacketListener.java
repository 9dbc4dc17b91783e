// Stand-in for Minecraft 1.21.1: the client's connection to the server (payloads go through PacketDistributor).
package net.minecraft.client.multiplayer;

public class ClientPacketListener {
}
