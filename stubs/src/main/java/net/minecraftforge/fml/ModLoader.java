// Stand-in for the game (Forge 43).
package net.minecraftforge.fml;

import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.PathMatcher;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public final class ModLoader {
    static final Set<String> PRESENT = new HashSet<>();
    private static boolean loaded;

    public static void declarePresent(String modId) {
        PRESENT.add(modId);
    }

    // Once per JVM, as the game does: constructs each @Mod with its own mod bus, registers the
    // @Mod.EventBusSubscriber classes, then fires block and item registration.
    public static synchronized void loadMods() throws IOException, ReflectiveOperationException {
        if (loaded) {
            return;
        }
        loaded = true;
        List<Class<?>> classes = new ArrayList<>();
        for (Path file : resources("**.class")) {
            String name = file.toString().replace(file.getFileSystem().getSeparator(), ".");
            classes.add(Class.forName(name.substring(0, name.length() - 6), false, ModLoader.class.getClassLoader()));
        }
        Map<String, IEventBus> modBuses = new LinkedHashMap<>();
        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null) {
                IEventBus bus = new EventBus();
                modBuses.put(mod.value(), bus);
                FMLJavaModLoadingContext.set(bus);
                type.getConstructor().newInstance();
                // Marked present only after construction, so isLoaded is false for a mod inside
                // its own constructor; Forge lists every mod first.
                PRESENT.add(mod.value());
            }
        }
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBuses.get(subscriber.modid()) : MinecraftForge.EVENT_BUS).register(type);
            }
        }
        // Only these two registries get a RegisterEvent; Forge fires one for every registry.
        modBuses.values().forEach(bus -> bus.post(new RegisterEvent(ForgeRegistries.BLOCKS)));
        modBuses.values().forEach(bus -> bus.post(new RegisterEvent(ForgeRegistries.ITEMS)));
    }

    // The files of the class path's folders that match glob, relative to their folder, where the
    // game would read the mods' classes and data.
    public static List<Path> resources(String glob) throws IOException {
        PathMatcher matcher = FileSystems.getDefault().getPathMatcher("glob:" + glob);
        List<Path> found = new ArrayList<>();
        for (URL url : Collections.list(ModLoader.class.getClassLoader().getResources(""))) {
            if (url.getProtocol().equals("file")) {
                Path root = Path.of(URI.create(url.toString()));
                try (Stream<Path> files = Files.walk(root)) {
                    files.map(root::relativize).filter(matcher::matches).forEach(found::add);
                }
            }
        }
        return found;
    }

    private ModLoader() {}
}
