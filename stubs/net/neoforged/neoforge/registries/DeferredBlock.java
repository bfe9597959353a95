// Stand-in for NeoForge's DeferredBlock.
package net.neoforged.neoforge.registries;

import dev.architectury.registry.registries.RegistrySupplier;
import java.util.function.Supplier;
import net.minecraft.world.level.block.Block;

public class DeferredBlock<B extends Block> implements Supplier<B> {
    /**
     * Backed by Architectury's supplier, not a NeoForge registry holder.
     */
    private final RegistrySupplier<B> entry;

    DeferredBlock(RegistrySupplier<B> entry) { this.entry = entry; }
    @Override
    public B get() { return entry.get(); }
}
