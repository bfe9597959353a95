package com.galvitra.anemoia;

public class AnemoiaMod {

    /**
     * Common setup, run by the Fabric and the NeoForge start alike.
     */
    public static void init() {
        ModStructureProcessors.register();
        SleepTeleportEvent.register();
    }
}
