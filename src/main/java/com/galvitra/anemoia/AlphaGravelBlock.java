/*
 * Defines a block that falls under gravity like sand or gravel. It adds nothing beyond the base
 * falling behaviour and only supplies the codec the block type needs.
 */
package com.galvitra.anemoia;

import com.mojang.serialization.MapCodec;

import net.minecraft.world.level.block.FallingBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class AlphaGravelBlock extends FallingBlock {

    /**
     * Rebuilds the block from its properties alone; codec() returns it so the game can serialize
     * this block type.
     */
    public static final MapCodec<AlphaGravelBlock> CODEC =
            simpleCodec(AlphaGravelBlock::new);

    public AlphaGravelBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected MapCodec<? extends FallingBlock> codec() {
        return CODEC;
    }
}
