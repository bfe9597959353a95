/*
 * Keeps a per-player debug switch and sends debug chat messages only to players who turned it on.
 * Other classes can call log freely, and the message is dropped for everyone else.
 */
package com.galvitra.anemoia;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class AnemoiaDebug {

    /**
     * Keyed by UUID and held only in static memory, so every switch is lost when the process
     * exits.
     */
    private static final Set<UUID> ENABLED = new HashSet<>();

    public static void enable(ServerPlayer player) {
        ENABLED.add(player.getUUID());
        player.sendSystemMessage(Component.literal("[Anemoia] Debug enabled"));
    }

    public static void disable(ServerPlayer player) {
        ENABLED.remove(player.getUUID());
        player.sendSystemMessage(Component.literal("[Anemoia] Debug disabled"));
    }

    public static boolean isEnabled(ServerPlayer player) {
        return ENABLED.contains(player.getUUID());
    }

    public static void log(ServerPlayer player, String msg) {
        if (!isEnabled(player)) return;

        player.sendSystemMessage(
                Component.literal("[Anemoia DEBUG] " + msg)
        );
    }
}
