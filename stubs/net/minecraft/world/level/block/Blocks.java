// Stand-in for Minecraft's Blocks.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

public final class Blocks {
    public static final Block AIR = new Block(Properties.of().noOcclusion());
    public static final Block STONE = new Block(Properties.of());
    /**
     * A plain Block here, not a BedBlock.
     */
    public static final Block RED_BED = new Block(Properties.of().noOcclusion());
}
