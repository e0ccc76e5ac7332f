// Stand-in for Minecraft 1.19.2, which the game provides.
package net.minecraft.world.level.levelgen.structure.placement;

public class ConcentricRingsStructurePlacement extends StructurePlacement {}
