/*
 * Tests whether terrain blocks a structure's north entrance and, if it does, tries the other
 * rotations in turn. Every piece is turned to the first rotation found clear. Entrance positions
 * come from the structure's bounding box. isEntranceBlocked counts solid blocks in a 3 by 3 by 3
 * box extending outward from that face, and the result tells the caller whether a usable
 * orientation exists.
 */
package com.galvitra.anemoia;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.StructureStart;

public class SleptStructureValidator {

    /**
     * Checks whether the structure's entrance is blocked by terrain and, if so,
     * looks for a rotation whose entrance is free.
     */
    public static boolean validateAndAdjust(LevelAccessor level, StructureStart start) {
        // Only a server-side level is checked; any other level always returns true.
        if (level instanceof ServerLevelAccessor serverLevel) {
            // The center supplies the middle coordinate along whichever face holds the entrance.
            BlockPos anchor = start.getBoundingBox().getCenter();
            BoundingBox box = start.getBoundingBox();
            
            Direction entranceDirection = Direction.NORTH; 
            // North face at minZ, one block above the floor.
            BlockPos entrancePos = new BlockPos(anchor.getX(), box.minY() + 1, box.minZ());

            if (isEntranceBlocked(serverLevel, entrancePos, entranceDirection)) {
                // Find another rotation that is not blocked
                for (Rotation rotation : Rotation.values()) {
                    if (rotation == Rotation.NONE) continue;
                    
                    // North rotates to east, south or west, matching the face
                    // getRotatedEntrancePos picks for the same rotation.
                    Direction rotatedDirection = rotation.rotate(entranceDirection);
                    BlockPos checkPos = getRotatedEntrancePos(anchor, box, rotation);
                    
                    if (!isEntranceBlocked(serverLevel, checkPos, rotatedDirection)) {
                        // Only piece orientations change; the bounding box read above is left as
                        // it was.
                        rotateStructureData(start, rotation);
                        return true;
                    }
                }
                return false; // All sides blocked
            }
            return true;
        }
        return true;
    }

    private static boolean isEntranceBlocked(ServerLevelAccessor level, BlockPos entrancePos, Direction direction) {
        int solidCount = 0;
        BlockPos.MutableBlockPos checkPos = new BlockPos.MutableBlockPos();
        
        for (int x = -1; x <= 1; x++) {
            for (int y = 0; y <= 2; y++) {
                for (int z = 1; z <= 3; z++) {
                    // z steps outward along the facing direction from 1 to 3, x steps sideways
                    // along its clockwise neighbour from -1 to 1, and y rises from 0 to 2, 27
                    // positions in all.
                    checkPos.set(entrancePos)
                            .move(direction, z)
                            .move(direction.getClockWise(), x)
                            .move(Direction.UP, y);
                    
                    BlockState state = level.getBlockState(checkPos);
                    if (state.isSolidRender(level, checkPos) && !state.isAir()) {
                        solidCount++;
                    }
                }
            }
        }
        
        // Five or more solid blocks out of 27 mean blocked; four still count as open.
        return solidCount > 4;
    }

    private static BlockPos getRotatedEntrancePos(BlockPos center, BoundingBox box, Rotation rotation) {
        switch (rotation) {
            case CLOCKWISE_90: return new BlockPos(box.maxX(), box.minY() + 1, center.getZ());
            case CLOCKWISE_180: return new BlockPos(center.getX(), box.minY() + 1, box.maxZ());
            case COUNTERCLOCKWISE_90: return new BlockPos(box.minX(), box.minY() + 1, center.getZ());
            default: return new BlockPos(center.getX(), box.minY() + 1, box.minZ());
        }
    }

    private static void rotateStructureData(StructureStart start, Rotation rotation) {
        for (StructurePiece piece : start.getPieces()) {
            // Composes the rotation with each piece's current orientation rather than setting the
            // orientation outright.
            piece.setOrientation(rotation.rotate(piece.getOrientation()));
        }
    }
}
