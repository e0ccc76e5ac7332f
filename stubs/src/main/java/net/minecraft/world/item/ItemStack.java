// Stand-in for the game (Minecraft 1.19.2).
package net.minecraft.world.item;

import net.minecraft.world.level.ItemLike;

public class ItemStack {
    private final Item item;

    public ItemStack(ItemLike item) {
        // Casts the argument; the game calls asItem() instead.
        this.item = (Item) item;
    }

    public Item getItem() {
        return item;
    }
}
