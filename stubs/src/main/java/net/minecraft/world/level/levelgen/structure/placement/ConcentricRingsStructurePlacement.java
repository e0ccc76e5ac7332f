// Stand-in for the game (Minecraft 1.19.2).
package net.minecraft.world.level.levelgen.structure.placement;

public class ConcentricRingsStructurePlacement extends StructurePlacement {}
