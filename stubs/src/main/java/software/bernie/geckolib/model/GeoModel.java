// Stand-in for GeckoLib 4: where an animatable's model, texture and animations are; animation files read with gson.
package software.bernie.geckolib.model;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.resources.ResourceLocation;
import software.bernie.geckolib.animatable.GeoAnimatable;

public abstract class GeoModel<T extends GeoAnimatable> {
	private static final Map<ResourceLocation, JsonObject> FILES = new HashMap<>();

	public abstract ResourceLocation getModelResource(T animatable);

	public abstract ResourceLocation getTextureResource(T animatable);

	public abstract ResourceLocation getAnimationResource(T animatable);

	// The animation's length in ticks; null if the animation file has no such animation.
	public Double getAnimationLength(T animatable, String name) {
		JsonObject animations = read(getAnimationResource(animatable)).getAsJsonObject("animations");
		JsonObject animation = animations == null ? null : animations.getAsJsonObject(name);
		if (animation == null) {
			return null;
		}
		return animation.has("animation_length") ? animation.get("animation_length").getAsDouble() * 20 : 0;
	}

	// The model file must exist and hold a geometry, as GeckoLib bakes it before drawing.
	public void checkModel(T animatable) {
		if (!read(getModelResource(animatable)).has("minecraft:geometry")) {
			throw new IllegalStateException("Unable to find model: " + getModelResource(animatable));
		}
	}

	private static InputStream open(ResourceLocation location) {
		return GeoModel.class.getClassLoader().getResourceAsStream("assets/" + location.getNamespace() + "/" + location.getPath());
	}

	private static JsonObject read(ResourceLocation location) {
		return FILES.computeIfAbsent(location, key -> {
			try (InputStream in = open(key)) {
				if (in == null) {
					throw new IllegalStateException("Unable to find file: " + key);
				}
				return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
			} catch (java.io.IOException e) {
				throw new IllegalStateException(e);
			}
		});
	}
}
