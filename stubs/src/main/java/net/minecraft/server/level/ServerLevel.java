// Stand-in for Minecraft 1.21.1: the server's world: flat ground, placed blocks (kept in <world>/blocks.dat), entities ticked each tick.
package net.minecraft.server.level;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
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
import net.minecraft.world.level.storage.LevelResource;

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

	/** Writes the placed blocks, as the game saves its world on stopping. */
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
		entities.add(entity);
		return true;
	}

	@Override
	public BlockState getBlockState(BlockPos pos) {
		BlockState state = blocks.get(pos);
		return state != null ? state : super.getBlockState(pos);
	}

	@Override
	public boolean setBlock(BlockPos pos, BlockState state, int flags) {
		if (state.isAir()) {
			return blocks.remove(pos) != null;
		}
		blocks.put(pos, state);
		return true;
	}

	public Iterable<Entity> getAllEntities() {
		return List.copyOf(entities);
	}

	public void tick() {
		for (Entity entity : List.copyOf(entities)) {
			if (!entity.isRemoved()) {
				entity.tick();
			}
		}
		entities.removeIf(Entity::isRemoved);
	}
}
