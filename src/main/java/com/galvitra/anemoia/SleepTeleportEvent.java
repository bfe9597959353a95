/*
 * Moves players between their world and the liminality dimension around sleep. Sleepers are marked
 * with an entity tag, either by a bed click in liminality or by a per-tick scan of all players. On
 * the first tick a marked player is awake, the tag is removed. The player then either returns from
 * liminality or, anywhere else, has a 5% chance of being sent there. teleport picks the target
 * level and calls findSurface for a standing spot, then grants the entry advancement on the way
 * in.
 */
package com.galvitra.anemoia;

import dev.architectury.event.EventResult;
import dev.architectury.event.events.common.InteractionEvent;
import dev.architectury.event.events.common.TickEvent;

import java.util.Random;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.chunk.status.ChunkStatus;

public class SleepTeleportEvent {

    /**
     * Key of the target dimension; the player's current dimension is compared against it to decide
     * between leaving and entering.
     */
    public static final ResourceKey<Level> LIMINALITY =
            ResourceKey.create(Registries.DIMENSION,
                    ResourceLocation.fromNamespaceAndPath("anemoia", "liminality"));

    private static final Random RANDOM = new Random();

    /**
     * Entity tag marking a player seen asleep; its presence while the player is awake is what
     * triggers the end-of-sleep handling in the tick listener.
     */
    private static final String SLEEP_TAG = "anemoia_was_sleeping";

    public static void register() {

        System.out.println("[Anemoia] SleepTeleportEvent initialized");

        // ========================
        // BED CLICK (Liminality)
        // ========================
        InteractionEvent.RIGHT_CLICK_BLOCK.register((player, hand, pos, direction) -> {

            // Client-side calls pass straight through; sleep is only tracked on the server.
            if (!(player instanceof ServerPlayer serverPlayer)) return EventResult.pass();

            ServerLevel level = serverPlayer.serverLevel();

            // Only bed clicks inside liminality, by a player not already asleep, are handled;
            // every other click passes on untouched.
            if (level.dimension().equals(LIMINALITY)
                    && level.getBlockState(pos).is(BlockTags.BEDS)
                    && !serverPlayer.isSleeping()) {

                // Forzar registro de sueño
                serverPlayer.startSleepInBed(pos).ifLeft(problem -> {
                    // The tag is set only when startSleepInBed reports a problem. A failed sleep
                    // attempt in liminality therefore still counts as a finished sleep and sends
                    // the player back on the next tick. A successful sleep is tagged by the tick
                    // listener instead.
                    if (!serverPlayer.getTags().contains(SLEEP_TAG)) {
                        serverPlayer.getTags().add(SLEEP_TAG);
                    }
                });

                // Pass lets the normal bed interaction continue after the tag work.
                return EventResult.pass();
            }

            return EventResult.pass();
        });

        // ========================
        // TICK SYSTEM
        // ========================
        TickEvent.SERVER_POST.register(server -> {

            // Runs after every server tick over all online players, so a wake-up is noticed within
            // one tick.
            for (ServerPlayer player : server.getPlayerList().getPlayers()) {

                // ======================
                // FASE DE SUEÑO
                // ======================
                if (player.isSleeping()) {

                    // Tagging while asleep records that this player slept, so waking later can be
                    // detected.
                    if (!player.getTags().contains(SLEEP_TAG)) {
                        player.getTags().add(SLEEP_TAG);
                    }

                    continue;
                }

                // ======================
                // FIN DE SUEÑO
                // ======================
                if (!player.getTags().contains(SLEEP_TAG)) continue;

                // Removing the tag first makes each sleep be handled once, even when teleport
                // returns early on an error.
                player.getTags().remove(SLEEP_TAG);

                AnemoiaDebug.log(player, "Sleep cycle ended");

                // Waking inside liminality always leads back, with no roll.
                boolean inLiminality = player.serverLevel().dimension().equals(LIMINALITY);

                if (inLiminality) {
                    AnemoiaDebug.log(player, "Returning from liminality");
                    teleport(player);
                    continue;
                }

                // ======================
                // ROLL REAL
                // ======================
                float roll = RANDOM.nextFloat();
                AnemoiaDebug.log(player, "Teleport Roll = " + roll);

                // nextFloat lies in [0, 1), so the 0.05 threshold gives a 5% chance per completed
                // sleep: a roll of 0.03 enters liminality, while 0.07 does nothing.
                if (roll < 0.05f) {
                    AnemoiaDebug.log(player, "SUCCESS -> entering liminality");
                    teleport(player);
                } else {
                    AnemoiaDebug.log(player, "No event triggered");
                }
            }
        });
    }

    // =========================
    // TELEPORT SYSTEM
    // =========================

    private static void teleport(ServerPlayer player) {

        ServerLevel current = player.serverLevel();
        AnemoiaDebug.log(player, "Teleport start: " + current.dimension().location());

        // The source dimension decides the direction: leaving goes to the respawn point, otherwise
        // the target is liminality.
        boolean leavingLiminality = current.dimension().equals(LIMINALITY);

        ServerLevel targetLevel;
        BlockPos targetPos;

        if (leavingLiminality) {

            ResourceKey<Level> spawnDimension = player.getRespawnDimension();
            // Falls back to the overworld when no respawn dimension is set.
            targetLevel = player.server.getLevel(spawnDimension != null ? spawnDimension : Level.OVERWORLD);

            // Also falls back to the overworld when the respawn dimension has no loaded level.
            if (targetLevel == null) {
                targetLevel = player.server.getLevel(Level.OVERWORLD);
            }

            // Only the x and z of the respawn position matter, because findSurface rescans the
            // whole column from the top.
            BlockPos spawnPos = player.getRespawnPosition();

            if (spawnPos != null) {
                targetPos = findSurface(targetLevel, spawnPos);
            } else {
                targetPos = findSurface(targetLevel, targetLevel.getSharedSpawnPos());
            }

        } else {

            // Null when this server has no liminality level; the player then stays where they are.
            targetLevel = player.server.getLevel(LIMINALITY);

            if (targetLevel == null) {
                AnemoiaDebug.log(player, "ERROR: Target dimension null");
                return;
            }

            targetPos = findSurface(targetLevel, player.blockPosition());
        }

        // Guards the leaving branch, where even the overworld lookup could give null.
        if (targetLevel == null) {
            AnemoiaDebug.log(player, "ERROR: Target dimension null");
            return;
        }

        AnemoiaDebug.log(player, "Teleporting to " + (leavingLiminality ? "spawnpoint" : "liminality"));

        // 🔥 TELEPORT REAL
        player.teleportTo(
                targetLevel,
                targetPos.getX() + 0.5,
                targetPos.getY(),
                targetPos.getZ() + 0.5,
                player.getYRot(),
                player.getXRot()
        );

        // The advancement is handled only on entry; returning home awards nothing.
        if (!leavingLiminality) {

            AdvancementHolder advancementHolder =
                    player.server.getAdvancements()
                            .get(ResourceLocation.fromNamespaceAndPath("anemoia", "into_the_liminal"));

            // A missing advancement only logs, since the teleport has already happened.
            if (advancementHolder == null) {
                AnemoiaDebug.log(player, "ERROR: advancement missing");
                return;
            }

            AdvancementProgress progress =
                    player.getAdvancements().getOrStartProgress(advancementHolder);

            if (!progress.isDone()) {
                // Completes the criterion named requirement, which the advancement definition must
                // contain for this to take effect.
                player.getAdvancements().award(advancementHolder, "requirement");
                AnemoiaDebug.log(player, "Advancement granted");
            } else {
                AnemoiaDebug.log(player, "Advancement already done");
            }
        }
    }

    // =========================
    // TERRAIN SAFE SYSTEM
    // =========================

    private static BlockPos findSurface(ServerLevel level, BlockPos origin) {

        // The arithmetic shift floors toward negative infinity, so x = -17 maps to chunk -2 and x
        // = 17 to chunk 1.
        int chunkX = origin.getX() >> 4;
        int chunkZ = origin.getZ() >> 4;

        // Loads or generates the chunk to at least the features stage, so the column holds real
        // blocks before it is scanned.
        level.getChunkSource().getChunk(chunkX, chunkZ, ChunkStatus.FEATURES, true);

        // Scanning starts at the top buildable block and moves down, so the highest matching spot
        // wins, which may be on a roof or treetop.
        BlockPos.MutableBlockPos pos =
                new BlockPos.MutableBlockPos(origin.getX(), level.getMaxBuildHeight() - 1, origin.getZ());

        while (pos.getY() > level.getMinBuildHeight()) {

            // A spot needs a non-air block below and two air blocks for the player's height. With
            // stone at y=63 and only air above, the scan returns y=64.
            if (!level.getBlockState(pos.below()).isAir()
                    && level.getBlockState(pos).isAir()
                    && level.getBlockState(pos.above()).isAir()) {

                return pos.immutable();
            }

            pos.move(0, -1, 0);
        }

        // When the column has no such spot, the player lands one block above sea level with no
        // check that the space is clear.
        return new BlockPos(origin.getX(), level.getSeaLevel() + 1, origin.getZ());
    }
}
