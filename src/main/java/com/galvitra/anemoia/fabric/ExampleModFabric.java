/*
 * Fabric common entry point; on initialization it delegates all setup to AnemoiaMod.init().
 */
package com.galvitra.anemoia.fabric;

import com.galvitra.anemoia.AnemoiaMod;

import net.fabricmc.api.ModInitializer;

public class ExampleModFabric implements ModInitializer {
    @Override
    public void onInitialize() {
        AnemoiaMod.init();
    }
}
