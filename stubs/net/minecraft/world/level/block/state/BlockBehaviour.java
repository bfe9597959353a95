// Stand-in for Minecraft's BlockBehaviour.
package net.minecraft.world.level.block.state;

import com.mojang.serialization.MapCodec;
import java.util.function.Function;
import net.minecraft.world.level.block.Block;

public abstract class BlockBehaviour {
    final Properties properties;

    protected BlockBehaviour(Properties properties) { this.properties = properties; }

    protected static <B extends Block> MapCodec<B> simpleCodec(Function<Properties, B> factory) {
        // Unlike Minecraft, ignores the input and always builds the block from default properties.
        return input -> factory.apply(Properties.of());
    }

    public static class Properties {
        boolean occludes = true;

        public static Properties of() { return new Properties(); }

        public Properties noOcclusion() {
            occludes = false;
            return this;
        }
    }
}
