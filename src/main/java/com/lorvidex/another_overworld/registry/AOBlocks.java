package com.lorvidex.another_overworld.registry;

import com.lorvidex.another_overworld.AnotherOverworld;
import com.lorvidex.another_overworld.world.portal.AOPortalBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.level.material.MaterialColor;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Enregistrement des blocs du mod.
 *
 * Le mod n'ajoute qu'un seul bloc : celui du portail.
 */
public final class AOBlocks {

    /** Registre differe de tous les blocs du mod (attache sur le registre ForgeRegistries.BLOCKS). */
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, AnotherOverworld.MODID);

    /** Le bloc fonctionnel du portail (comportement dans AOPortalBlock). */
    public static final RegistryObject<Block> PORTAL = BLOCKS.register("portal",
            () -> new AOPortalBlock(BlockBehaviour.Properties
                    .m_60944_(Material.f_76320_, MaterialColor.f_76370_)
                    .m_60913_(5.0F, 1200.0F)            // durete (5) et resistance explosion (1200)
                    .m_60918_(SoundType.f_56736_)
                    .m_60953_(state -> 7)));             // emission de lumiere (niveau 7)

    /**
     * Holder for static registrations only; never instantiated.
     */
    private AOBlocks() {}

    /** Appele depuis le constructeur du mod pour brancher le DeferredRegister sur le bus d'evenements. */
    public static void register(IEventBus bus) {
        // Must be called from the mod constructor, before registry events fire. The block supplier
        // runs only at that event, so AOPortalBlock is built once, at registration and not at
        // class load.
        BLOCKS.register(bus);
    }
}
