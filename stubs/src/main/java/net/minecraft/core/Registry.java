// Stand-in for the game (Minecraft 1.19.2).
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.LevelStem;

public class Registry<T> {
    public static final ResourceKey<Registry<Level>> f_122819_ = ResourceKey.createRegistryKey(new ResourceLocation("dimension"));
    public static final ResourceKey<Registry<LevelStem>> f_122820_ = ResourceKey.createRegistryKey(new ResourceLocation("level_stem"));

    private final ResourceKey<Registry<T>> key;
    private final Map<ResourceKey<T>, Holder.Reference<T>> entries = new LinkedHashMap<>();

    public Registry(String name) {
        this.key = ResourceKey.createRegistryKey(new ResourceLocation(name));
    }

    /**
     * Nothing here ever freezes, so registering works at any time, unlike Minecraft's registries,
     * which throw once frozen.
     */
    public Holder.Reference<T> register(ResourceLocation id, T value) {
        ResourceKey<T> entryKey = ResourceKey.m_135785_(key, id);
        Holder.Reference<T> reference = new Holder.Reference<>(entryKey, value);
        entries.put(entryKey, reference);
        return reference;
    }

    public Optional<Holder<T>> getHolder(ResourceLocation id) {
        return m_203636_(ResourceKey.m_135785_(key, id));
    }

    public T m_6246_(ResourceKey<T> entryKey) {
        return m_203636_(entryKey).map(Holder::m_203334_).orElse(null);
    }

    public Optional<Holder<T>> m_203636_(ResourceKey<T> entryKey) {
        return Optional.ofNullable(entries.get(entryKey));
    }

    public Stream<Holder.Reference<T>> m_203611_() {
        return entries.values().stream();
    }
}
