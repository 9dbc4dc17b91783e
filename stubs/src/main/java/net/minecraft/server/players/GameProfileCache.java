// Stand-in for Minecraft 1.21.1: the names of players who have joined, kept in usercache.json.
package net.minecraft.server.players;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.UUID;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mojang.authlib.GameProfile;

public class GameProfileCache {
	private record Entry(String name, String uuid) {
	}

	private final Path file;
	private final List<Entry> entries = new ArrayList<>();

	public GameProfileCache(Path file) {
		this.file = file;
		try {
			if (Files.exists(file)) {
				entries.addAll(new Gson().<List<Entry>>fromJson(Files.readString(file), new TypeToken<List<Entry>>() {
				}.getType()));
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void add(GameProfile profile) {
		entries.removeIf(e -> e.uuid().equals(profile.getId().toString()));
		entries.add(new Entry(profile.getName(), profile.getId().toString()));
		try {
			Files.writeString(file, new Gson().toJson(entries));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * Only the cached entries are searched; the game also asks its profile repository for a name
	 * it lacks.
	 */
	public Optional<GameProfile> get(String name) {
		return entries.stream().filter(e -> e.name().toLowerCase(Locale.ROOT).equals(name.toLowerCase(Locale.ROOT))).findFirst()
				.map(e -> new GameProfile(UUID.fromString(e.uuid()), e.name()));
	}
}
