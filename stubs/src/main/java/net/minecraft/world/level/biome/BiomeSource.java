// Stand-in for Minecraft 1.19.2, which the game provides.
package net.minecraft.world.level.biome;

public class BiomeSource {}
