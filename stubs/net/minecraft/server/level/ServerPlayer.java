// Stand-in for Minecraft's ServerPlayer: sleeps only in natural dimensions, keeps its messages.
package net.minecraft.server.level;

import com.mojang.datafixers.util.*;
import java.util.*;
import net.minecraft.advancements.*;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
    public final MinecraftServer server;
    public final List<String> messages = new ArrayList<>();
    private final UUID uuid = UUID.randomUUID();
    private final Set<String> tags = new HashSet<>();
    private final PlayerAdvancements advancements = new PlayerAdvancements();
    private ServerLevel level;
    private BlockPos pos, respawnPosition;
    private ResourceKey<Level> respawnDimension = Level.OVERWORLD;
    private boolean sleeping;

    public ServerPlayer(ServerLevel level, BlockPos pos) {
        this.server = level.server;
        this.level = level;
        this.pos = pos;
    }

    public ServerLevel serverLevel() { return level; }
    public BlockPos blockPosition() { return pos; }
    public UUID getUUID() { return uuid; }
    public Set<String> getTags() { return tags; }
    public PlayerAdvancements getAdvancements() { return advancements; }
    public ResourceKey<Level> getRespawnDimension() { return respawnDimension; }
    public BlockPos getRespawnPosition() { return respawnPosition; }
    /**
     * The rotation is always zero here.
     */
    public float getYRot() { return 0; }
    public float getXRot() { return 0; }
    public boolean isSleeping() { return sleeping; }
    public void stopSleeping() { sleeping = false; }

    public Either<BedSleepingProblem, Unit> startSleepInBed(BlockPos bed) {
        // Checks only for a natural dimension, skipping Minecraft's time, distance and monster
        // checks.
        if (!level.natural()) return Either.left(BedSleepingProblem.NOT_POSSIBLE_HERE);
        respawnDimension = level.dimension();
        // Sets the respawn point directly and moves the player onto the bed block itself.
        respawnPosition = pos = bed;
        sleeping = true;
        return Either.right(Unit.INSTANCE);
    }

    public void teleportTo(ServerLevel level, double x, double y, double z, float yRot, float xRot) {
        this.level = level;
        // Floors the coordinates to a block and ignores the rotation.
        pos = new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public void sendSystemMessage(Component message) {
        System.out.println(message.getString());
        messages.add(message.getString());
    }

    public static class PlayerAdvancements extends HashMap<AdvancementHolder, AdvancementProgress> {
        public boolean award(AdvancementHolder advancement, String criterion) { return getOrStartProgress(advancement).grantProgress(criterion); }

        public AdvancementProgress getOrStartProgress(AdvancementHolder advancement) {
            return computeIfAbsent(advancement, a -> new AdvancementProgress(a.criteria()));
        }
    }
}
