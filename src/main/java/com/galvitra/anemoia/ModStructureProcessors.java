/*
 * Registers this mod's structure processor type under the anemoia namespace. Templates can then
 * name it, and SleptStructureProcessor.getType can look it up.
 */
package com.galvitra.anemoia;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorType;

public class ModStructureProcessors {
    public static final DeferredRegister<StructureProcessorType<?>> PROCESSORS = 
            DeferredRegister.create("anemoia", Registries.STRUCTURE_PROCESSOR);

    /**
     * The outer lambda is the registry supplier; the inner one implements StructureProcessorType
     * by handing back the processor's codec.
     */
    public static final RegistrySupplier<StructureProcessorType<SleptStructureProcessor>> SLEPT_PROCESSOR =
            PROCESSORS.register("slept_processor", () -> () -> SleptStructureProcessor.CODEC);

    public static void register() {
        // Performs the deferred registration; SLEPT_PROCESSOR cannot be resolved before this has
        // run.
        PROCESSORS.register();
    }
}
