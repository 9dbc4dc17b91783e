// Stand-in for Minecraft 1.21.1: the server's world: flat ground, entities and players ticked each tick; spawns, removals, particles and entity events printed.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;

public class ServerLevel extends Level {
	/** Height of the top of the flat ground; air above. */
	public static final int GROUND_Y = 64;
	private final MinecraftServer server;
	private final List<Entity> entities = new ArrayList<>();

	public ServerLevel(MinecraftServer server) {
		super(false);
		this.server = server;
	}

	@Override
	public MinecraftServer getServer() {
		return server;
	}

	public List<ServerPlayer> players() {
		return server.getPlayerList().getPlayers();
	}

	@Override
	public boolean addFreshEntity(Entity entity) {
		entity.setOldPosAndRot();
		entities.add(entity);
		System.out.println("[spawn] " + entity + " at " + entity.position());
		return true;
	}

	public Iterable<Entity> getAllEntities() {
		return List.copyOf(entities);
	}

	@Override
	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB area, Predicate<? super T> filter) {
		List<T> found = new ArrayList<>();
		List<Entity> all = new ArrayList<>(entities);
		all.addAll(players());
		for (Entity entity : all) {
			if (type.isInstance(entity) && !entity.isRemoved() && entity.getBoundingBox().intersects(area) && filter.test(type.cast(entity))) {
				found.add(type.cast(entity));
			}
		}
		return found;
	}

	/** The flat ground: the first air block above it. */
	public BlockPos getHeightmapPos(Heightmap.Types type, BlockPos pos) {
		return new BlockPos(pos.getX(), GROUND_Y, pos.getZ());
	}

	/** Sent to the clients: printed, then the entity (shared with the client view) handles it. */
	@Override
	public void broadcastEntityEvent(Entity entity, byte state) {
		System.out.println("[entity event] " + entity + " " + state);
		entity.handleEntityEvent(state);
	}

	public <T extends ParticleOptions> int sendParticles(T type, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
		System.out.println(String.format(Locale.ROOT, "[particles] %s x%d at (%.2f, %.2f, %.2f) spread (%.2f, %.2f, %.2f)", type.getType(), count, x, y, z, xDist, yDist, zDist));
		return players().size();
	}

	public void tick() {
		List<Entity> all = new ArrayList<>(players());
		all.addAll(entities);
		for (Entity entity : all) {
			if (!entity.isRemoved()) {
				entity.setOldPosAndRot();
				entity.tickCount++;
				entity.tick();
			}
		}
		entities.removeIf(entity -> {
			if (entity.isRemoved()) {
				System.out.println("[removed] " + entity);
			}
			return entity.isRemoved();
		});
	}
}
