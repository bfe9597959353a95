// Stand-in for Minecraft's StructureProcessor.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate.StructureBlockInfo;

public abstract class StructureProcessor {
    /**
     * Abstract here, while Minecraft's default returns the relative block info unchanged.
     */
    public abstract StructureBlockInfo processBlock(LevelReader level, BlockPos pos, BlockPos pivot,
            StructureBlockInfo originalBlockInfo, StructureBlockInfo relativeBlockInfo, StructurePlaceSettings settings);

    protected abstract StructureProcessorType<?> getType();
}
