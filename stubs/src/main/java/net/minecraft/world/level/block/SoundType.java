// Stand-in for the game (Minecraft 1.19.2).
package net.minecraft.world.level.block;

public class SoundType {
    public static final SoundType f_56736_ = new SoundType();
}
