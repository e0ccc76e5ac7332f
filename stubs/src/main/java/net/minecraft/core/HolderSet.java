// Stand-in for the game (Minecraft 1.19.2).
package net.minecraft.core;

import java.util.List;

public interface HolderSet<T> {
    static <T> Direct<T> m_205800_(List<? extends Holder<T>> contents) {
        return new Direct<>(List.copyOf(contents));
    }

    record Direct<T>(List<Holder<T>> contents) implements HolderSet<T> {}
}
