// Stand-in for Minecraft 1.19.2, which the game provides.
package net.minecraft.core.particles;

public interface ParticleOptions {}
