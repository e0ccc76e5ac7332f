package com.lorvidex.another_overworld.world.dimension;

import com.lorvidex.another_overworld.AnotherOverworld;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.dimension.LevelStem;
import net.minecraft.world.level.levelgen.NoiseBasedChunkGenerator;
import net.minecraft.world.level.levelgen.NoiseGeneratorSettings;
import net.minecraft.world.level.levelgen.structure.StructureSet;
import net.minecraft.world.level.levelgen.structure.placement.ConcentricRingsStructurePlacement;
import net.minecraft.world.level.levelgen.synth.NormalNoise;
import net.minecraftforge.event.server.ServerAboutToStartEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.util.ObfuscationReflectionHelper;

/**
 * Synchronise la generation de AnotherOverworld sur l'Overworld EFFECTIF : au lancement du
 * serveur, le LevelStem de AnotherOverworld est remplace par un LevelStem qui reprend le type
 * de dimension de l'Overworld et un generateur derive du sien (meme BiomeSource, memes
 * settings de bruit), dont les strongholds sont retires. Ainsi l'Overworld garde ses
 * strongholds et AnotherOverworld n'en a pas.
 */
@Mod.EventBusSubscriber(modid = AnotherOverworld.MODID)
public final class OverworldMirror {

    /** Noms SRG des champs prives du generateur, lus/ecrits par reflexion. */
    private static final String F_STRUCTURE_SETS = "f_207955_";
    /**
     * A ChunkGenerator field that takes an Optional holder set restricting which structure sets
     * the generator places.
     */
    private static final String F_STRUCTURE_OVERRIDES = "f_207956_";
    /**
     * Declared on NoiseBasedChunkGenerator, not ChunkGenerator, so the lookup must pass that class
     * as owner.
     */
    private static final String F_NOISES = "f_188604_";

    /**
     * HIGH : lit le LevelStem "minecraft:overworld" de la registry des dimensions, copie SON
     * ChunkGenerator (strongholds retires) et l'applique au LevelStem AnotherOverworld.
     */
    @SubscribeEvent(priority = EventPriority.HIGH)
    public static void onServerAboutToStart(ServerAboutToStartEvent event) {
        MinecraftServer server = event.getServer();
        Registry<LevelStem> stems = server.m_129910_().m_5961_().m_204655_();

        // LevelStem "minecraft:overworld" effectif.
        LevelStem overworld = stems.m_6246_(LevelStem.f_63971_);
        // With no overworld stem, our dimension keeps the generator it was loaded with.
        if (overworld == null) {
            AnotherOverworld.LOGGER.warn("[Another Overworld] LevelStem overworld introuvable : copie du generateur annulee.");
            return;
        }

        // Same location in the LevelStem registry. The Level key cannot index this registry
        // directly.
        ResourceKey<LevelStem> ourKey = ResourceKey.m_135785_(Registry.f_122820_,
                AODimensions.ANOTHER_OVERWORLD.m_135782_());

        var ourHolderOpt = stems.m_203636_(ourKey);
        // Only a Holder.Reference can be rebound in place; any other holder kind aborts the copy.
        if (ourHolderOpt.isEmpty() || !(ourHolderOpt.get() instanceof Holder.Reference<LevelStem> ourRef)) {
            AnotherOverworld.LOGGER.warn("[Another Overworld] LevelStem '{}' introuvable : copie du generateur annulee.", ourKey.m_135782_());
            return;
        }

        // Falls back to the overworld's own generator instance, never null, so the stem is always
        // rebound past this point.
        ChunkGenerator ourGenerator = buildMirrorGenerator(overworld.m_63990_());
        // Reuses the overworld stem's dimension type holder, so both dimensions share height and
        // lighting rules.
        LevelStem mirrored = new LevelStem(overworld.m_204521_(), ourGenerator);
        // Rebinds the registry entry in place, before levels are created from it. Every lookup
        // through this holder then sees the mirror.
        ourRef.m_205775_(ourKey, mirrored);
        AnotherOverworld.LOGGER.info("[Another Overworld] Generation synchronisee sur l'Overworld effectif (biomes + terrain des mods de worldgen inclus).");
    }

    /**
     * Construit le generateur AnotherOverworld a partir de celui de l'Overworld : MEME BiomeSource,
     * MEMES structure sets et MEMES settings de bruit ; seuls les strongholds sont retires.
     * Repli sur le generateur Overworld tel quel s'il n'est pas Noise ou si la reflexion echoue.
     */
    private static ChunkGenerator buildMirrorGenerator(ChunkGenerator overworldGen) {
        // Flat or other non-noise generators skip to the shared-generator branch at the end.
        if (overworldGen instanceof NoiseBasedChunkGenerator noiseGen) {
            try {
                Registry<StructureSet> structureSets = getField(ChunkGenerator.class, F_STRUCTURE_SETS, noiseGen);
                Registry<NormalNoise.NoiseParameters> noises = getField(NoiseBasedChunkGenerator.class, F_NOISES, noiseGen);

                // Meme BiomeSource et memes settings de bruit que l'Overworld.
                BiomeSource biomeSource = noiseGen.m_62218_();
                Holder<NoiseGeneratorSettings> settings =
                        noiseGen.m_224341_();

                // Built with the full structure registry; the override written below limits which
                // sets it actually places.
                NoiseBasedChunkGenerator mirror = new NoiseBasedChunkGenerator(structureSets, noises, biomeSource, settings);

                // Retire les strongholds : on ne garde que les structure sets dont le placement
                // n'est PAS en anneaux concentriques, injectes comme HolderSet.Direct.
                @SuppressWarnings("unchecked")
                List<Holder.Reference<StructureSet>> kept = structureSets.m_203611_()
                        .filter(h -> !(h.m_203334_().f_210004_() instanceof ConcentricRingsStructurePlacement))
                        .collect(Collectors.toList());
                // Counted with a second stream because the first was consumed. With 20 sets and
                // one concentric-ring placement, the log shows 19 kept and 1 excluded. Any
                // concentric-ring set is dropped, not only strongholds.
                int total = (int) structureSets.m_203611_().count();
                HolderSet.Direct direct = HolderSet.m_205800_(kept);
                // Written as an Optional to match the field. A type mismatch throws and falls to
                // the catch below.
                setField(ChunkGenerator.class, F_STRUCTURE_OVERRIDES, mirror, Optional.of(direct));
                AnotherOverworld.LOGGER.info("[Another Overworld] Generateur miroir construit ({} structure sets gardes, {} stronghold(s) exclu(s)).", kept.size(), total - kept.size());
                return mirror;
            } catch (Throwable t) {
                // Any failure, such as a field name missing in this mapping, makes both dimensions
                // share one generator instance.
                AnotherOverworld.LOGGER.error("[Another Overworld] Echec de la construction du generateur miroir : partage du generateur Overworld (strongholds non retires).", t);
                return overworldGen;
            }
        }
        // Both dimensions then generate identical terrain from the same generator object.
        AnotherOverworld.LOGGER.warn("[Another Overworld] Generateur Overworld non-Noise ({}) : generation partagee, strongholds non retires.", overworldGen.getClass().getName());
        return overworldGen;
    }

    /** Lecture d'un champ prive par reflexion via son nom SRG. */
    @SuppressWarnings("unchecked")
    private static <T> T getField(Class<?> owner, String srgName, Object instance) {
        // findField throws when the name is unknown. The caller's Throwable catch turns that into
        // the shared-generator fallback.
        Field f = ObfuscationReflectionHelper.findField(owner, srgName);
        try {
            // The cast is unchecked, so a wrong T only fails later, as a ClassCastException where
            // the result is assigned.
            return (T) f.get(instance);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Counterpart of getField. The checked IllegalAccessException is wrapped so callers only need
     * a single Throwable catch.
     */
    private static void setField(Class<?> owner, String srgName, Object instance, Object value) {
        Field f = ObfuscationReflectionHelper.findField(owner, srgName);
        try {
            f.set(instance, value);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Static event handlers only; never instantiated.
     */
    private OverworldMirror() {}
}
