// Stand-in for the gtceu mod (GTCEu's API).
package com.gregtechceu.gtceu.api.registry;

import com.gregtechceu.gtceu.api.data.worldgen.GTOreDefinition;

import java.util.LinkedHashSet;
import java.util.Set;

public final class GTRegistries {
    public static final GTRegistry<GTOreDefinition> ORE_VEINS = new GTRegistry<>();

    public static class GTRegistry<V> {
        private final Set<V> values = new LinkedHashSet<>();

        public void register(V value) {
            values.add(value);
        }

        public Set<V> values() {
            return values;
        }
    }

    private GTRegistries() {}
}
