// Stand-in for Minecraft's StructureStart: its box and its pieces.
package net.minecraft.world.level.levelgen.structure;

import java.util.List;

public record StructureStart(BoundingBox getBoundingBox, List<StructurePiece> getPieces) {}
