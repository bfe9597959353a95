/*
 * Drops every non-air block of a template when the world in front of the placement pivot is mostly
 * solid, so a blocked site receives only the template's air. The check reads live world blocks
 * rather than the template, and it is repeated for each block processed. Levels that are not
 * server-side get blocks back unchanged.
 */
package com.galvitra.anemoia;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessor;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorType;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;

import org.jetbrains.annotations.Nullable;

public class SleptStructureProcessor extends StructureProcessor {

    /**
     * A unit codec, because the processor has no settings to save.
     */
    public static final MapCodec<SleptStructureProcessor> CODEC = 
        MapCodec.unit(SleptStructureProcessor::new);
    private SleptStructureProcessor() {}

    @Override
    @Nullable
    public StructureTemplate.StructureBlockInfo processBlock(
            LevelReader level,
            BlockPos pos,
            BlockPos pivot,
            StructureTemplate.StructureBlockInfo originalBlockInfo,
            StructureTemplate.StructureBlockInfo relativeBlockInfo,
            StructurePlaceSettings settings
    ) {
        // Any LevelReader other than a server-side level gets every block back unchanged.
        if (level instanceof ServerLevelAccessor serverLevel) {
            // Air is always kept, so it still clears space even at a blocked site.
            if (relativeBlockInfo.state().isAir()) {
                return relativeBlockInfo;
            }

            // Reference point two blocks north of the pivot and one up, so the scanned box lies
            // three to four blocks north of the pivot.
            BlockPos entranceCheckPos = pivot.relative(Direction.NORTH, 2).above(1);

            int solidCount = 0;
            BlockPos.MutableBlockPos checkPos = new BlockPos.MutableBlockPos();
            // Samples 3 wide, 3 tall and 2 deep, 18 positions in all.
            for (int x = -1; x <= 1; x++) {
                for (int y = 0; y <= 2; y++) {
                    for (int z = 1; z <= 2; z++) {
                        checkPos.set(entranceCheckPos)
                                .move(Direction.NORTH, z)
                                .move(Direction.EAST, x)
                                .move(Direction.UP, y);

                        BlockState state = serverLevel.getBlockState(checkPos);
                        if (state.isSolidRender(serverLevel, checkPos) && !state.isAir()) {
                            solidCount++;
                        }
                    }
                }
            }

            // More than 3 solid positions out of 18 counts as blocked, and null leaves this block
            // out of placement; 4 solid drops it, 3 keeps it.
            if (solidCount > 3) {
                return null;
            }

            return relativeBlockInfo;
        }

        return relativeBlockInfo;
    }

    @Override
    protected StructureProcessorType<?> getType() {
        return ModStructureProcessors.SLEPT_PROCESSOR.get();
    }
}
