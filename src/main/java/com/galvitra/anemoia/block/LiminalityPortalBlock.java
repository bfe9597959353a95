/*
 * A block with default properties that adds no behaviour beyond what Block gives.
 */
package com.galvitra.anemoia.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class LiminalityPortalBlock extends Block {

    public LiminalityPortalBlock() {
        super(BlockBehaviour.Properties.of());
    }
}
