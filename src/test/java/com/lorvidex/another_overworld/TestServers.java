package com.lorvidex.another_overworld;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.dimension.LevelStem;
import net.minecraft.world.level.levelgen.NoiseBasedChunkGenerator;
import net.minecraft.world.level.levelgen.NoiseGeneratorSettings;
import net.minecraft.world.level.levelgen.structure.StructureSet;
import net.minecraftforge.fml.ModLoader;

/** The game's part for the tests: the mods loaded once, and servers built around an Overworld stem. */
final class TestServers {
    static final ResourceLocation OVERWORLD = new ResourceLocation("overworld");

    /** A server holding that Overworld stem (none when null), not started yet. */
    static MinecraftServer server(LevelStem overworld) throws Exception {
        ModLoader.loadMods();
        MinecraftServer server = new MinecraftServer();
        if (overworld != null) {
            server.m_129910_().m_5961_().m_204655_().register(OVERWORLD, overworld);
        }
        return server;
    }

    static LevelStem overworld(ChunkGenerator generator, DimensionType type) {
        return new LevelStem(new Registry<DimensionType>("dimension_type").register(OVERWORLD, type), generator);
    }

    static NoiseBasedChunkGenerator noiseGenerator(Registry<StructureSet> structureSets) {
        return new NoiseBasedChunkGenerator(structureSets, new Registry<>("worldgen/noise"), new BiomeSource(),
                new Registry<NoiseGeneratorSettings>("worldgen/noise_settings").register(OVERWORLD, new NoiseGeneratorSettings()));
    }

    /** A started server with a plain Overworld (build height -64 to 320, ground at 64). */
    static MinecraftServer started() throws Exception {
        MinecraftServer server = server(overworld(noiseGenerator(new Registry<>("worldgen/structure_set")), new DimensionType(-64, 384)));
        server.start();
        return server;
    }

    private TestServers() {}
}
