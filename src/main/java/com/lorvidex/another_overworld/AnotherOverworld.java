package com.lorvidex.another_overworld;

import com.mojang.logging.LogUtils;
import com.lorvidex.another_overworld.registry.AOBlocks;
import com.lorvidex.another_overworld.registry.AOItems;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

/**
 * Point d'entree du mod Another Overworld.
 *
 * Ce fichier enregistre uniquement le bloc et l'item du portail.
 */
@Mod(AnotherOverworld.MODID)
public class AnotherOverworld {

    /** Identifiant unique du mod. */
    public static final String MODID = "another_overworld";

    /** Logger centralise pour toute la journalisation du mod. */
    public static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Runs once at mod load, before any registry event. It only hooks the deferred registers to
     * the mod bus; nothing is created here.
     */
    public AnotherOverworld() {
        // Bus d'evenements de mod (FMLJavaModLoadingContext) : recoit les DeferredRegister ci-dessous.
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // --- Enregistrement des blocs et items ---
        // Les DeferredRegister attendent que Forge atteigne l'etape du registre
        // appropriee, puis y inscrivent les objets.
        AOBlocks.register(modEventBus);
        // The item supplier reads AOBlocks.PORTAL, which is safe because Forge fires the block
        // registry before the item registry.
        AOItems.register(modEventBus);

        // Logged at construction, so it appears before the block and item exist.
        LOGGER.info("[Another Overworld] Chargement du mod (modid={})", MODID);
    }
}
