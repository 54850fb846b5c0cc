// Stand-in for Minecraft's registries: ids to values in registration order, with tags (and data-driven
// entries) read from data/<namespace>/... JSON on the classpath.
package net.minecraft.core;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;

public class Registry<T> implements Iterable<T> {
	private final ResourceKey<? extends Registry<T>> key;
	private final Map<ResourceLocation, Holder.Reference<T>> byId = new LinkedHashMap<>();
	private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();
	private final List<T> byIndex = new ArrayList<>();
	private final Map<TagKey<T>, Set<ResourceLocation>> tags = new HashMap<>();
	private Function<JsonObject, T> dataLoader;

	public Registry(ResourceKey<? extends Registry<T>> key) {
		this.key = key;
	}

	/** Entries missing from this registry are read from data/<namespace>/<registry>/<path>.json when asked for. */
	public Registry<T> dataDriven(Function<JsonObject, T> loader) {
		this.dataLoader = loader;
		return this;
	}

	public static <T, V extends T> V register(Registry<T> registry, ResourceLocation id, V value) {
		registerForHolder(registry, id, value);
		return value;
	}

	public static <T> Holder.Reference<T> registerForHolder(Registry<T> registry, ResourceLocation id, T value) {
		if (registry.byId.containsKey(id))
			throw new IllegalStateException("Duplicate registration " + id + " in " + registry.key);
		Holder.Reference<T> holder = new Holder.Reference<>(ResourceKey.create(registry.key, id), value);
		registry.byId.put(id, holder);
		registry.byValue.put(value, holder);
		registry.byIndex.add(value);
		return holder;
	}

	public ResourceKey<? extends Registry<T>> key() {
		return key;
	}

	public Optional<Holder.Reference<T>> get(ResourceLocation id) {
		// An entry is read from its file on its first lookup, and a file found later still becomes
		// an entry, while Minecraft loads all such entries from data packs when the server starts.
		if (!byId.containsKey(id) && dataLoader != null) {
			JsonObject json = readJson("data/" + id.getNamespace() + "/" + key.location().getPath() + "/" + id.getPath() + ".json");
			if (json != null)
				registerForHolder(this, id, dataLoader.apply(json));
		}
		return Optional.ofNullable(byId.get(id));
	}

	public T getValue(ResourceLocation id) {
		return get(id).map(Holder.Reference::value).orElse(null);
	}

	public Holder.Reference<T> getOrThrow(ResourceKey<T> key) {
		return get(key.location()).orElseThrow(() -> new IllegalStateException("Missing key in " + this.key.location() + ": " + key.location()));
	}

	public ResourceLocation getKey(T value) {
		Holder.Reference<T> holder = byValue.get(value);
		return holder == null ? null : holder.key().location();
	}

	public Optional<ResourceKey<T>> getResourceKey(T value) {
		return Optional.ofNullable(byValue.get(value)).map(Holder.Reference::key);
	}

	public int getId(T value) {
		return byIndex.indexOf(value);
	}

	public Holder<T> wrapAsHolder(T value) {
		Holder.Reference<T> holder = byValue.get(value);
		return holder != null ? holder : Holder.direct(value);
	}

	@Override
	public Iterator<T> iterator() {
		return List.copyOf(byIndex).iterator();
	}

	public boolean isIn(TagKey<T> tag, T value) {
		return tagIds(tag).contains(getKey(value));
	}

	public Optional<Holder<T>> getRandomElementOf(TagKey<T> tag, RandomSource random) {
		List<Holder<T>> members = new ArrayList<>();
		for (ResourceLocation id : tagIds(tag))
			get(id).ifPresent(members::add);
		return members.isEmpty() ? Optional.empty() : Optional.of(members.get(random.nextInt(members.size())));
	}

	private Set<ResourceLocation> tagIds(TagKey<T> tag) {
		Set<ResourceLocation> ids = tags.get(tag);
		// The set is stored before its file is read, so a tag that refers back to itself ends with
		// what was read so far, while Minecraft rejects such cycles.
		if (ids == null) {
			ids = new HashSet<>();
			tags.put(tag, ids);
			JsonObject json = readJson("data/" + tag.location().getNamespace() + "/tags/" + key.location().getPath() + "/" + tag.location().getPath() + ".json");
			if (json != null)
				for (JsonElement entry : json.getAsJsonArray("values")) {
					// Only plain strings are read, while Minecraft also takes objects with an id
					// and a required flag. A referenced tag with no file reads as empty here but
					// is an error in Minecraft.
					String value = entry.getAsString();
					if (value.startsWith("#"))
						ids.addAll(tagIds(TagKey.create(key, ResourceLocation.parse(value.substring(1)))));
					else
						ids.add(ResourceLocation.parse(value));
				}
		}
		return ids;
	}

	/** Reads a JSON resource from the classpath (the mod's and the stand-in's), or null where there is none. */
	public static JsonObject readJson(String resource) {
		try (InputStream in = Registry.class.getClassLoader().getResourceAsStream(resource)) {
			return in == null ? null : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
