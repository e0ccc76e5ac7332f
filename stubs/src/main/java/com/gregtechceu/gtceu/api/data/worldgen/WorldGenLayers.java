// Stand-in for the gtceu mod (GTCEu's API).
package com.gregtechceu.gtceu.api.data.worldgen;

import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public enum WorldGenLayers {
    STONE(new ResourceLocation("overworld")),
    NETHERRACK(new ResourceLocation("the_nether"));

    private Set<ResourceLocation> levels;

    WorldGenLayers(ResourceLocation level) {
        this.levels = Set.of(level);
    }

    public Set<ResourceLocation> getLevels() {
        return levels;
    }

    public void setLevels(Set<ResourceLocation> levels) {
        this.levels = levels;
    }
}
