// Stand-in for Minecraft 1.19.2, which the game provides.
package net.minecraft.world.level.block;

public class SoundType {
    public static final SoundType f_56736_ = new SoundType();
}
