// Stand-in for NeoForge 21.1: a player's interaction events (only the right click on a block).
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.Event;

public abstract class PlayerInteractEvent extends Event {
	private final Player player;
	private final BlockPos pos;

	protected PlayerInteractEvent(Player player, BlockPos pos) {
		this.player = player;
		this.pos = pos;
	}

	public Player getEntity() {
		return player;
	}

	public BlockPos getPos() {
		return pos;
	}

	public Level getLevel() {
		return player.level();
	}

	public static class RightClickBlock extends PlayerInteractEvent {
		private InteractionResult cancellationResult = InteractionResult.PASS;
		private boolean canceled;

		/**
		 * The hand argument is dropped in this stub, unlike NeoForge, where RightClickBlock keeps
		 * it and returns it from getHand().
		 */
		public RightClickBlock(Player player, InteractionHand hand, BlockPos pos) {
			super(player, pos);
		}

		public void setCancellationResult(InteractionResult result) {
			this.cancellationResult = result;
		}

		public InteractionResult getCancellationResult() {
			return cancellationResult;
		}

		public void setCanceled(boolean canceled) {
			this.canceled = canceled;
		}

		public boolean isCanceled() {
			return canceled;
		}
	}
}
