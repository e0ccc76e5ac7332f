// Stand-in for the game (Minecraft 1.19.2).
package net.minecraft.world.level.levelgen;

import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.StructureSet;
import net.minecraft.world.level.levelgen.synth.NormalNoise;

public class NoiseBasedChunkGenerator extends ChunkGenerator {
    private final Registry<NormalNoise.NoiseParameters> f_188604_;
    private final Holder<NoiseGeneratorSettings> settings;

    public NoiseBasedChunkGenerator(Registry<StructureSet> structureSets, Registry<NormalNoise.NoiseParameters> noises,
                                    BiomeSource biomeSource, Holder<NoiseGeneratorSettings> settings) {
        super(structureSets, Optional.empty(), biomeSource);
        this.f_188604_ = noises;
        this.settings = settings;
    }

    public Holder<NoiseGeneratorSettings> m_224341_() {
        return settings;
    }
}
