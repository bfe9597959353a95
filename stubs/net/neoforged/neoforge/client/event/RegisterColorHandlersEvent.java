// Stand-in for NeoForge's RegisterColorHandlersEvent.
package net.neoforged.neoforge.client.event;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.Event;

public abstract class RegisterColorHandlersEvent extends Event {
    public static class Block extends RegisterColorHandlersEvent {
        private final Map<net.minecraft.world.level.block.Block, BlockColor> colors = new LinkedHashMap<>();

        /**
         * Records colors in a local map instead of passing them to Minecraft's block colors.
         */
        public void register(BlockColor color, net.minecraft.world.level.block.Block... blocks) {
            for (net.minecraft.world.level.block.Block block : blocks) colors.put(block, color);
        }

        public Map<net.minecraft.world.level.block.Block, BlockColor> getColors() { return colors; }
    }

    /** Minecraft's BlockColor. */
    public interface BlockColor {
        int getColor(BlockState state, LevelReader level, BlockPos pos, int tintIndex);
    }
}
