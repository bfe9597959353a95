package com.galvitra.anemoia;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The common jobs, with the mod started as Fabric starts it.
 */
class FabricStartTest {
    private final MinecraftServer server = new MinecraftServer();
    private final ServerLevel overworld = server.getLevel(Level.OVERWORLD);
    private final ServerLevel liminality = server.getLevel(SleepTeleportEvent.LIMINALITY);

    @BeforeAll
    static void startAsFabric() throws Exception {
        Main.start("fabric");
    }

    private ServerPlayer join(ServerLevel level, int x, int y, int z) {
        ServerPlayer player = new ServerPlayer(level, new BlockPos(x, y, z));
        server.getPlayerList().getPlayers().add(player);
        AnemoiaDebug.enable(player);
        return player;
    }

    @Test
    void wakingLeadsIntoLiminalityGrantingTheAdvancementOnceAndABedThereLeadsBack() {
        ServerPlayer player = join(overworld, 37, 64, -1);
        for (int trip = 0; trip < 2; trip++) {
            for (int night = 0; night < Main.MAX_NIGHTS && player.serverLevel() == overworld; night++) {
                Main.sleepOneNight(server, player, new BlockPos(37, 64, -1));
            }
            // On the ground, four layers high; the second time on the bed left there.
            assertSame(liminality, player.serverLevel());
            assertEquals(new BlockPos(37, 4 + trip, -1), player.blockPosition());
            Main.useBed(server, player, player.blockPosition());
            assertSame(overworld, player.serverLevel());
            assertEquals(new BlockPos(37, 64, -1), player.blockPosition());
        }
        // A criterion the advancement lacks would leave it undone, and granted again.
        assertEquals(1, Collections.frequency(player.messages, "[Anemoia DEBUG] Advancement granted"));
        assertEquals(1, Collections.frequency(player.messages, "[Anemoia DEBUG] Advancement already done"));
    }

    @Test
    void withoutARespawnPointABedInLiminalityLeadsToTheSharedSpawn() {
        ServerPlayer player = join(liminality, 9, 4, 9);
        Main.useBed(server, player, player.blockPosition());
        assertSame(overworld, player.serverLevel());
        assertEquals(new BlockPos(0, 64, 0), player.blockPosition());
    }

    @Test
    void debugMessagesReachOnlyAPlayerWhoTurnedDebugOn() {
        ServerPlayer on = join(overworld, 0, 64, 0);
        ServerPlayer off = new ServerPlayer(overworld, on.blockPosition());
        AnemoiaDebug.log(off, "hello");
        AnemoiaDebug.log(on, "hello");
        AnemoiaDebug.disable(on);
        AnemoiaDebug.log(on, "again");
        assertEquals(List.of("[Anemoia] Debug enabled", "[Anemoia DEBUG] hello", "[Anemoia] Debug disabled"), on.messages);
        assertEquals(List.of(), off.messages);
    }
}
