package com.lorvidex.another_overworld.example;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Does the game's part, as no game runs here: loads the mod through the stand-in loader and
 * prints what its own code registered.
 */
public final class ExampleServer {
    private static final ResourceLocation PORTAL = new ResourceLocation("another_overworld", "portal");

    public static void main(String[] args) throws Exception {
        ModLoader.loadMods();
        Block block = ForgeRegistries.BLOCKS.getValue(PORTAL);
        BlockItem item = (BlockItem) ForgeRegistries.ITEMS.getValue(PORTAL);
        System.out.println("block " + PORTAL + ": " + block.getClass().getName());
        System.out.println("item " + PORTAL + ": " + item.getClass().getName() + " of the same block: " + (item.getBlock() == block)
                + ", tab " + item.getItemCategory().getLabel() + ", tab icon is this item: " + (item.getItemCategory().getIconItem().getItem() == item));
    }

    private ExampleServer() {}
}
