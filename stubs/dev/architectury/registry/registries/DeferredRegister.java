// Stand-in for Architectury's DeferredRegister: creates its entries on register().
package dev.architectury.registry.registries;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.resources.*;

public final class DeferredRegister<T> {
    private final String modId;
    private final List<RegistrySupplier<? extends T>> entries = new ArrayList<>();

    private DeferredRegister(String modId) { this.modId = modId; }
    /**
     * Ignores the registry key, unlike Architectury, which registers the entries into that
     * registry.
     */
    public static <T> DeferredRegister<T> create(String modId, ResourceKey<?> registry) { return new DeferredRegister<>(modId); }
    public void register() { entries.forEach(RegistrySupplier::create); }

    public <R extends T> RegistrySupplier<R> register(String id, Supplier<? extends R> factory) {
        RegistrySupplier<R> entry = new RegistrySupplier<>(ResourceLocation.fromNamespaceAndPath(modId, id), factory);
        entries.add(entry);
        return entry;
    }
}
