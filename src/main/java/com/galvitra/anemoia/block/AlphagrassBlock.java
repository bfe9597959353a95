/*
 * Defines a block with default properties and a client colour handler that returns the same tint
 * whatever the state, level, position or tint index.
 */
package com.galvitra.anemoia.block;

import com.galvitra.anemoia.init.AnemoiaModBlocks;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;

public class AlphagrassBlock extends Block {

    /**
     * One green for every biome and position.
     */
    private static final int TINT = 0x6ABE30;

    public AlphagrassBlock() {
        super(BlockBehaviour.Properties.of());
    }

    /**
     * Reads the block through its registry holder, so run it only after registration.
     */
    public static void blockColorLoad(RegisterColorHandlersEvent.Block event) {
        event.register((state, level, pos, tintIndex) -> TINT, AnemoiaModBlocks.ALPHAGRASS.get());
    }
}
