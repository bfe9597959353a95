package com.galvitra.anemoia.fabric.client;

import net.fabricmc.api.ClientModInitializer;

/**
 * This is our client entry point.
 * This class will only be loaded if we are on the client- the server will skip loading this class.
 */
public final class ExampleModFabricClient implements ClientModInitializer {

    /**
     * Registers nothing, so the client gets only the shared AnemoiaMod setup.
     */
    @Override
    public void onInitializeClient() {
    }
}
