// Stand-in for the gtceu mod (GTCEu's API).
package com.gregtechceu.gtceu.api.data.worldgen;

import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public class GTOreDefinition {
    private Set<ResourceKey<Level>> dimensionFilter;

    public GTOreDefinition(Set<ResourceKey<Level>> dimensionFilter) {
        this.dimensionFilter = dimensionFilter;
    }

    public Set<ResourceKey<Level>> dimensionFilter() {
        return dimensionFilter;
    }

    public GTOreDefinition dimensionFilter(Set<ResourceKey<Level>> dimensionFilter) {
        this.dimensionFilter = dimensionFilter;
        return this;
    }
}
