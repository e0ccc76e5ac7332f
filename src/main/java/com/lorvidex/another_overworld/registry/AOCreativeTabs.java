package com.lorvidex.another_overworld.registry;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

/**
 * Onglet du mode creatif regroupant tous les elements du mod.
 */
public final class AOCreativeTabs {

    /** Onglet "Another Overworld" du mode creatif. */
    public static final CreativeModeTab MAIN = new CreativeModeTab("another_overworld") {
        // The icon is built lazily through AOItems.PORTAL.get(). Reading it before item
        // registration would fail.
        @Override
        public ItemStack m_6976_() {
            // Icone de l'onglet : le bloc portail.
            return new ItemStack(AOItems.PORTAL.get());
        }
    };

    private AOCreativeTabs() {}
}
