// Stand-in for Minecraft 1.19.2, which the game provides.
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.world.level.levelgen.structure.placement.StructurePlacement;

public record StructureSet(StructurePlacement f_210004_) {}
