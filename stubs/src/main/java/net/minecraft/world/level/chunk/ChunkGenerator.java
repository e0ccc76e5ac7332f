// Stand-in for the game (Minecraft 1.19.2).
package net.minecraft.world.level.chunk;

import java.util.Optional;

import net.minecraft.core.HolderSet;
import net.minecraft.core.Registry;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.levelgen.structure.StructureSet;

public abstract class ChunkGenerator {
    private final Registry<StructureSet> f_207955_;
    private Optional<HolderSet<StructureSet>> f_207956_;
    private final BiomeSource biomeSource;

    public ChunkGenerator(Registry<StructureSet> structureSets, Optional<HolderSet<StructureSet>> structureOverrides, BiomeSource biomeSource) {
        this.f_207955_ = structureSets;
        this.f_207956_ = structureOverrides;
        this.biomeSource = biomeSource;
    }

    public Optional<HolderSet<StructureSet>> structureOverrides() {
        return f_207956_;
    }

    public BiomeSource m_62218_() {
        return biomeSource;
    }
}
