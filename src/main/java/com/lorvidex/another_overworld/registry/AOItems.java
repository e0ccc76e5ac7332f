package com.lorvidex.another_overworld.registry;

import com.lorvidex.another_overworld.AnotherOverworld;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Enregistrement des items du mod.
 *
 * Le bloc du portail a son BlockItem associe, range dans l'onglet creatif du mod.
 */
public final class AOItems {

    /** Registre differe de tous les items du mod (attache sur ForgeRegistries.ITEMS). */
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, AnotherOverworld.MODID);

    /** BlockItem du portail : permet de placer le bloc depuis l'inventaire. */
    public static final RegistryObject<Item> PORTAL = ITEMS.register("portal",
            () -> new BlockItem(AOBlocks.PORTAL.get(), new Item.Properties()
                    .m_41491_(AOCreativeTabs.MAIN)));   // onglet creatif "Another Overworld"

    /**
     * Holder for static registrations only; never instantiated.
     */
    private AOItems() {}

    /** Appele depuis le constructeur du mod pour brancher le DeferredRegister. */
    public static void register(IEventBus bus) {
        // The item supplier reads AOBlocks.PORTAL.get() and AOCreativeTabs.MAIN, so AOBlocks must
        // also be registered on the same bus.
        ITEMS.register(bus);
    }
}
