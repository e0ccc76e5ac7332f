package com.lorvidex.another_overworld.world.dimension;

import com.lorvidex.another_overworld.AnotherOverworld;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;

/**
 * Identifiants de la dimension custom "Another Overworld".
 *
 * Ne contient ici QUE les ResourceKey, pas la definition de la dimension.
 */
public final class AODimensions {

    /**
     * ResourceKey de la dimension "Another Overworld" (another_overworld:another_overworld).
     */
    public static final ResourceKey<Level> ANOTHER_OVERWORLD =
            ResourceKey.m_135785_(Registry.f_122819_,
                    new ResourceLocation(AnotherOverworld.MODID, "another_overworld"));

    /**
     * The same ResourceLocation is reused by OverworldMirror to build the LevelStem key, so both
     * keys follow any change here.
     */
    private AODimensions() {}
}
