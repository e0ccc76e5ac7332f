// Stand-in for the game (Forge 43).
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.IEventBus;

public class FMLJavaModLoadingContext {
    private static IEventBus modEventBus;

    // The loader's: the bus of the mod being constructed.
    public static void set(IEventBus bus) {
        modEventBus = bus;
    }

    public static FMLJavaModLoadingContext get() {
        return new FMLJavaModLoadingContext();
    }

    public IEventBus getModEventBus() {
        return modEventBus;
    }
}
