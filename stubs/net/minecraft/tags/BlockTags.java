// Stand-in for Minecraft's BlockTags: a tag is the set of its blocks.
package net.minecraft.tags;

import java.util.Set;
import net.minecraft.world.level.block.*;

public final class BlockTags {
    public static final Set<Block> BEDS = Set.of(Blocks.RED_BED);
}
