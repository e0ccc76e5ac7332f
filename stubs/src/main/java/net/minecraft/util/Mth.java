// Stand-in for Minecraft 1.19.2, which the game provides.
package net.minecraft.util;

public final class Mth {
    public static int m_14045_(int value, int min, int max) {
        return value < min ? min : Math.min(value, max);
    }

    private Mth() {}
}
