// Stand-in for the game (Minecraft 1.19.2).
package net.minecraft.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.dimension.LevelStem;
import net.minecraft.world.level.levelgen.NoiseBasedChunkGenerator;
import net.minecraft.world.level.levelgen.NoiseGeneratorSettings;
import net.minecraft.world.level.levelgen.WorldGenSettings;
import net.minecraft.world.level.storage.WorldData;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.server.ServerAboutToStartEvent;
import net.minecraftforge.fml.ModLoader;

// Level stems: the Overworld's, which the host adds, and one for each dimension data file.
public class MinecraftServer {
    public final Registry<DimensionType> dimensionTypes = new Registry<>("dimension_type");
    public final Registry<NoiseGeneratorSettings> noiseSettings = new Registry<>("worldgen/noise_settings");
    private final WorldData worldData = new WorldData(new WorldGenSettings(new Registry<>("level_stem")));
    private final Map<ResourceKey<Level>, ServerLevel> levels = new HashMap<>();
    private int tickCount;

    public MinecraftServer() throws IOException {
        dimensionTypes.register(new ResourceLocation("overworld"), new DimensionType(-64, 384));
        noiseSettings.register(new ResourceLocation("overworld"), new NoiseGeneratorSettings());
        // Reads only each file's generator settings and type, giving every stem a fresh empty
        // structure-set registry and BiomeSource. The game decodes the whole file, biome source
        // included, with codecs.
        for (Path file : ModLoader.resources("data/*/dimension/*.json")) {
            JsonObject json;
            try (Reader reader = new InputStreamReader(getClass().getClassLoader().getResourceAsStream(file.toString()))) {
                json = JsonParser.parseReader(reader).getAsJsonObject();
            }
            String settings = json.getAsJsonObject("generator").get("settings").getAsString();
            NoiseBasedChunkGenerator generator = new NoiseBasedChunkGenerator(new Registry<>("worldgen/structure_set"),
                    new Registry<>("worldgen/noise"), new BiomeSource(), noiseSettings.getHolder(new ResourceLocation(settings)).orElseThrow());
            String name = file.getName(3).toString();
            worldData.m_5961_().m_204655_().register(new ResourceLocation(file.getName(1).toString(), name.substring(0, name.length() - 5)),
                    new LevelStem(dimensionTypes.getHolder(new ResourceLocation(json.get("type").getAsString())).orElseThrow(), generator));
        }
    }

    public void start() {
        MinecraftForge.EVENT_BUS.post(new ServerAboutToStartEvent(this));
        levels.clear();
        worldData.m_5961_().m_204655_().m_203611_().forEach(stem -> {
            ResourceKey<Level> key = ResourceKey.m_135785_(Registry.f_122819_, stem.key().m_135782_());
            levels.put(key, new ServerLevel(this, key, stem.m_203334_()));
        });
    }

    /**
     * Only counts ticks here; the game's tick also runs every level, its entities and scheduled
     * work.
     */
    public void tick() {
        tickCount++;
    }

    public int m_129921_() {
        return tickCount;
    }

    public ServerLevel m_129880_(ResourceKey<Level> key) {
        return levels.get(key);
    }

    public WorldData m_129910_() {
        return worldData;
    }
}
