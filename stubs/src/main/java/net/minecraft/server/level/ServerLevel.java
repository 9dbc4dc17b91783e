// Stand-in for Minecraft 1.21.1: the server's world: flat ground, placed blocks (kept in <world>/blocks.dat), entities and players ticked each tick; spawns, removals, particles and entity events printed.
package net.minecraft.server.level;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtAccounter;
import net.minecraft.nbt.NbtIo;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.storage.LevelResource;
import net.minecraft.world.phys.AABB;

public class ServerLevel extends Level {
	/** Height of the top of the flat ground; air above. */
	public static final int GROUND_Y = 64;
	private final MinecraftServer server;
	private final List<Entity> entities = new ArrayList<>();
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();

	public ServerLevel(MinecraftServer server) {
		super(false);
		this.server = server;
		try {
			if (Files.exists(blocksFile())) {
				ListTag list = NbtIo.readCompressed(blocksFile(), NbtAccounter.unlimitedHeap()).getList("blocks", Tag.TAG_COMPOUND);
				for (int i = 0; i < list.size(); i++) {
					CompoundTag tag = list.getCompound(i);
					Block block = BuiltInRegistries.BLOCK.get(ResourceLocation.parse(tag.getString("id")));
					if (block != null) {
						blocks.put(new BlockPos(tag.getInt("x"), tag.getInt("y"), tag.getInt("z")), block.defaultBlockState());
					}
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private Path blocksFile() {
		return server.getWorldPath(LevelResource.ROOT).resolve("blocks.dat");
	}

	public void save() {
		ListTag list = new ListTag();
		blocks.forEach((pos, state) -> {
			CompoundTag tag = new CompoundTag();
			tag.putInt("x", pos.getX());
			tag.putInt("y", pos.getY());
			tag.putInt("z", pos.getZ());
			tag.putString("id", BuiltInRegistries.BLOCK.getKey(state.getBlock()).toString());
			list.add(tag);
		});
		CompoundTag root = new CompoundTag();
		root.put("blocks", list);
		try {
			NbtIo.writeCompressed(root, blocksFile());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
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
		// Every entity is accepted here, with no duplicate-UUID check or refusal as in Minecraft,
		// which can return false.
		entity.setOldPosAndRot();
		entities.add(entity);
		System.out.println("[spawn] " + entity + " at " + entity.position());
		return true;
	}

	@Override
	public BlockState getBlockState(BlockPos pos) {
		BlockState state = blocks.get(pos);
		return state != null ? state : super.getBlockState(pos);
	}

	@Override
	public boolean setBlock(BlockPos pos, BlockState state, int flags) {
		// The flags are ignored, so no neighbour updates or client syncing happen, as they can in
		// Minecraft.
		if (state.isAir()) {
			return blocks.remove(pos) != null;
		}
		blocks.put(pos, state);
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
		// The heightmap type and any placed blocks are ignored, while Minecraft gives the position
		// above the highest block that matches the type.
		return new BlockPos(pos.getX(), GROUND_Y, pos.getZ());
	}

	/** Sent to the clients: printed, then the entity (shared with the client view) handles it. */
	@Override
	public void broadcastEntityEvent(Entity entity, byte state) {
		System.out.println("[entity event] " + entity + " " + state);
		// In Minecraft only the client copies receive the event; here the server entity itself
		// runs it, so its state can change.
		entity.handleEntityEvent(state);
	}

	public <T extends ParticleOptions> int sendParticles(T type, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
		System.out.println(String.format(Locale.ROOT, "[particles] %s x%d at (%.2f, %.2f, %.2f) spread (%.2f, %.2f, %.2f)", type.getType(), count, x, y, z, xDist, yDist, zDist));
		// This stub counts all players, unlike Minecraft, which returns how many players were near
		// enough to be sent the particles.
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
