// Stand-in for Minecraft's BlockState: a block's only state.
package net.minecraft.world.level.block.state;

import java.util.Set;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.*;

public class BlockState {
    private final Block block;

    public BlockState(Block block) { this.block = block; }
    public boolean isAir() { return block == Blocks.AIR; }
    /**
     * Ignores level and pos and reads only the occlusion flag, unlike Minecraft's shape check.
     */
    public boolean isSolidRender(LevelReader level, BlockPos pos) { return ((BlockBehaviour) block).properties.occludes; }
    public boolean is(Set<Block> tag) { return tag.contains(block); }
}
