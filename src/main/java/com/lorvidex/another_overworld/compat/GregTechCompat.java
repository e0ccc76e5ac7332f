package com.lorvidex.another_overworld.compat;

import com.lorvidex.another_overworld.AnotherOverworld;
import com.lorvidex.another_overworld.world.dimension.AODimensions;

import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.server.ServerAboutToStartEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;

/**
 * Compatibilite avec GregTech CEu (gtceu).
 *
 * Si GTCEu est present, ajoute notre dimension partout ou GTCEu cible l'Overworld :
 * filtres de dimension des filons et niveaux des WorldGenLayers. L'API GTCEu est
 * accedee uniquement par reflexion, sans dependance dure.
 */
@Mod.EventBusSubscriber(modid = AnotherOverworld.MODID)
public final class GregTechCompat {

    /**
     * Only used to test whether the mod is loaded; every GTCEu class is reached through its full
     * name by reflection.
     */
    private static final String GTCEU_MODID = "gtceu";
    private static final ResourceLocation OVERWORLD_ID = new ResourceLocation("minecraft", "overworld");

    /** Priorite LOWEST : on patche apres les autres abonnes de ServerAboutToStartEvent. */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onServerAboutToStart(ServerAboutToStartEvent event) {
        // Without GTCEu, Class.forName would fail. Returning here avoids a warning on every server
        // start.
        if (!ModList.get().isLoaded(GTCEU_MODID)) {
            return;
        }
        // LOWEST priority runs after OverworldMirror's HIGH handler. Each patch catches its own
        // errors, so a failure in the first never skips the second.
        patchOreVeinDimensionFilters();
        patchWorldGenLayers();
    }

    /**
     * Parcourt tous les filons de GTRegistries.ORE_VEINS et ajoute notre dimension au filtre
     * de ceux qui ciblent l'Overworld (sauf s'ils la contiennent deja).
     * Acces entierement par reflexion.
     */
    private static void patchOreVeinDimensionFilters() {
        ResourceKey<Level> ourKey = AODimensions.ANOTHER_OVERWORLD;

        try {
            Class<?> registriesClass = Class.forName("com.gregtechceu.gtceu.api.registry.GTRegistries");
            Object oreVeins = registriesClass.getField("ORE_VEINS").get(null);
            Method valuesMethod = oreVeins.getClass().getMethod("values");
            @SuppressWarnings("unchecked")
            Set<Object> veins = (Set<Object>) valuesMethod.invoke(oreVeins);

            // The methods are taken from the first vein's class, so all veins are assumed to share
            // it. An empty registry leaves them null and logs 0 patched.
            Method getFilter = null;
            Method setFilter = null;
            int patched = 0;
            for (Object vein : veins) {
                if (getFilter == null) {
                    getFilter = vein.getClass().getMethod("dimensionFilter");
                    setFilter = vein.getClass().getMethod("dimensionFilter", Set.class);
                }
                Object raw = getFilter.invoke(vein);
                // A filter that is not a Set, including null, is skipped without a warning.
                if (!(raw instanceof Set<?> filter)) continue;
                // The contains check keeps repeated server starts in one JVM from patching and
                // counting the same vein again.
                if (filter.contains(Level.f_46428_) && !filter.contains(ourKey)) {
                    @SuppressWarnings("unchecked")
                    Set<ResourceKey<Level>> updated = new HashSet<>((Set<ResourceKey<Level>>) filter);
                    updated.add(ourKey);
                    setFilter.invoke(vein, updated);
                    patched++;
                }
            }
            AnotherOverworld.LOGGER.info(
                    "[Another Overworld] Compat GregTech : dimension ajoutee au filtre de {} filon(s) ciblant l'Overworld.",
                    patched);
        } catch (ClassNotFoundException | NoSuchFieldException | NoSuchMethodException e) {
            // Only a missing class, field or method lands here. An exception thrown inside an
            // invoked method arrives wrapped and goes to the error branch below.
            AnotherOverworld.LOGGER.warn("[Another Overworld] Compat GregTech : API ORE_VEINS introuvable, minerais GT non ajoutes (version GTCEu incompatible ?).");
        } catch (Throwable t) {
            AnotherOverworld.LOGGER.error("[Another Overworld] Compat GregTech : echec de l'ajout de la dimension au filtre des filons.", t);
        }
    }

    /**
     * Ajoute notre dimension a la liste de niveaux de chaque WorldGenLayer GT ciblant
     * l'Overworld ("minecraft:overworld").
     * No-op si l'enum ou ses methodes sont introuvables.
     */
    private static void patchWorldGenLayers() {
        try {
            Class<?> layersClass = Class.forName("com.gregtechceu.gtceu.api.data.worldgen.WorldGenLayers");
            Object[] layers = layersClass.getEnumConstants();
            // getEnumConstants returns null when the class is not an enum.
            if (layers == null) return;
            Method getLevels = layersClass.getMethod("getLevels");
            Method setLevels = layersClass.getMethod("setLevels", Set.class);
            for (Object layer : layers) {
                Object raw = getLevels.invoke(layer);
                if (!(raw instanceof Set<?> levels)) continue;
                // Layers are compared by ResourceLocation (OVERWORLD_ID), unlike the veins above,
                // which compare ResourceKey values.
                if (levels.contains(OVERWORLD_ID) && !levels.contains(AODimensions.ANOTHER_OVERWORLD.m_135782_())) {
                    // The element type is unknown through reflection, so the copy is typed as
                    // Object.
                    Set<Object> updated = new HashSet<>(levels);
                    updated.add(AODimensions.ANOTHER_OVERWORLD.m_135782_());
                    setLevels.invoke(layer, updated);
                }
            }
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            // WorldGenLayers absent ou renomme : ignore
        } catch (Throwable t) {
            AnotherOverworld.LOGGER.error("[Another Overworld] Compat GregTech : echec de la mise a jour des WorldGenLayers.", t);
        }
    }

    private GregTechCompat() {}
}
