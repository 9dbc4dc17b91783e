// Stand-in for NeoForge 21.1: the context a payload handler gets (the player, work run at once on the receiving side).
package net.neoforged.neoforge.network.handling;

import net.minecraft.world.entity.player.Player;

public interface IPayloadContext {
	Player player();

	default void enqueueWork(Runnable task) {
		task.run();
	}
}
