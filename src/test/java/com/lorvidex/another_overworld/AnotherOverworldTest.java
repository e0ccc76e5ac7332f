package com.lorvidex.another_overworld;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.lorvidex.another_overworld.registry.AOCreativeTabs;
import com.lorvidex.another_overworld.world.portal.AOPortalBlock;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class AnotherOverworldTest {
    private static final ResourceLocation PORTAL = new ResourceLocation(AnotherOverworld.MODID, "portal");

    @Test
    void loadingRegistersThePortalBlockAndItsItemInTheModTab() throws Exception {
        ModLoader.loadMods();
        Block block = ForgeRegistries.BLOCKS.getValue(PORTAL);
        assertInstanceOf(AOPortalBlock.class, block);
        BlockItem item = assertInstanceOf(BlockItem.class, ForgeRegistries.ITEMS.getValue(PORTAL));
        assertSame(block, item.getBlock());
        assertSame(AOCreativeTabs.MAIN, item.getItemCategory());
        assertSame(item, AOCreativeTabs.MAIN.getIconItem().getItem());
    }
}
