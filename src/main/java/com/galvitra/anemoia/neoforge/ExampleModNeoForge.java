/*
 * Runs the common setup first, then attaches the block registry to the mod event bus passed to the
 * constructor.
 */
package com.galvitra.anemoia.neoforge;

import com.galvitra.anemoia.AnemoiaMod;
import com.galvitra.anemoia.init.AnemoiaModBlocks;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

@Mod("anemoia")
public class ExampleModNeoForge {
    public ExampleModNeoForge(IEventBus modEventBus) {
        AnemoiaMod.init();
        AnemoiaModBlocks.REGISTRY.register(modEventBus);
    }
}
