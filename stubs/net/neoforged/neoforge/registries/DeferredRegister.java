// Stand-in for NeoForge's DeferredRegister.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.IEventBus;

public class DeferredRegister {
    public static Blocks createBlocks(String namespace) { return new Blocks(namespace); }

    public static class Blocks {
        private final dev.architectury.registry.registries.DeferredRegister<Block> entries;

        Blocks(String namespace) { entries = dev.architectury.registry.registries.DeferredRegister.create(namespace, null); }
        /**
         * Ignores the bus, unlike NeoForge, which registers through the bus's events.
         */
        public void register(IEventBus modBus) { entries.register(); }

        public <B extends Block> DeferredBlock<B> register(String name, Supplier<? extends B> factory) {
            return new DeferredBlock<>(entries.register(name, factory));
        }
    }
}
