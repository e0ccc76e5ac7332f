// Stand-in for the game (Minecraft 1.19.2).
package net.minecraft.core.particles;

public final class ParticleTypes {
    public static final ParticleOptions f_123748_ = new ParticleOptions() {};

    private ParticleTypes() {}
}
