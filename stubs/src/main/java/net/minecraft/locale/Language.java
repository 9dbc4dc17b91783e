// Stand-in for Minecraft 1.21.1: en_us translations read from each namespace's assets/<ns>/lang/en_us.json.
package net.minecraft.locale;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class Language {
	private static final Language INSTANCE = new Language();
	private final Map<String, Map<String, String>> byNamespace = new HashMap<>();

	public static Language getInstance() {
		return INSTANCE;
	}

	public String getOrDefault(String key) {
		String[] parts = key.split("\\.");
		// The namespace comes from the key's second part, so item.example.name checks example,
		// then minecraft.
		String namespace = parts.length > 1 ? parts[1] : "minecraft";
		String value = load(namespace).get(key);
		return value != null ? value : load("minecraft").getOrDefault(key, key);
	}

	private synchronized Map<String, String> load(String namespace) {
		return byNamespace.computeIfAbsent(namespace, ns -> {
			try (InputStream in = Language.class.getClassLoader().getResourceAsStream("assets/" + ns + "/lang/en_us.json")) {
				if (in == null) {
					return Map.of();
				}
				return new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), new TypeToken<Map<String, String>>() {
				}.getType());
			} catch (java.io.IOException e) {
				throw new IllegalStateException(e);
			}
		});
	}
}
