// Stand-in for Minecraft's ServerLevel: stone below groundTop, air above, and the blocks set on it.
package net.minecraft.server.level;

import com.google.gson.JsonObject;
import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.status.ChunkStatus;

public class ServerLevel extends Level implements ServerLevelAccessor {
    final MinecraftServer server;
    private final ResourceKey<Level> dimension;
    private final JsonObject type;
    private final int groundTop;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, JsonObject type, int groundTop) {
        this.server = server;
        this.dimension = dimension;
        this.type = type;
        this.groundTop = groundTop;
    }

    public ResourceKey<Level> dimension() { return dimension; }
    boolean natural() { return type.get("natural").getAsBoolean(); }
    public int getMinBuildHeight() { return type.get("min_y").getAsInt(); }
    public int getMaxBuildHeight() { return getMinBuildHeight() + type.get("height").getAsInt(); }
    /**
     * Always 63, where Minecraft takes it from the generator.
     */
    public int getSeaLevel() { return 63; }
    public BlockPos getSharedSpawnPos() { return new BlockPos(0, groundTop, 0); }
    public ServerLevel getChunkSource() { return this; }
    /**
     * Loads nothing and returns nothing, unlike Minecraft, which returns the chunk.
     */
    public void getChunk(int x, int z, ChunkStatus status, boolean load) {}
    /**
     * Only stores the state; no neighbour updates or block callbacks run.
     */
    public void setBlockAndUpdate(BlockPos pos, BlockState state) { blocks.put(pos.immutable(), state); }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, (pos.getY() < groundTop ? Blocks.STONE : Blocks.AIR).defaultBlockState());
    }
}
