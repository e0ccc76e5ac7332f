// Stand-in for the game (Minecraft 1.19.2).
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.world.level.levelgen.structure.placement.StructurePlacement;

public record StructureSet(StructurePlacement f_210004_) {}
