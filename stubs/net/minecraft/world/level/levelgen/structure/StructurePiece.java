// Stand-in for Minecraft's StructurePiece: only its orientation.
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.core.Direction;

public class StructurePiece {
    private Direction orientation;

    public StructurePiece(Direction orientation) { this.orientation = orientation; }
    public Direction getOrientation() { return orientation; }
    /**
     * Only stores it; Minecraft also sets rotation and mirror.
     */
    public void setOrientation(Direction orientation) { this.orientation = orientation; }
}
