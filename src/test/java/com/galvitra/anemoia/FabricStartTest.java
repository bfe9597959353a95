/*
 * Starts the mod once through its Fabric entrypoints, then checks the shared behaviour on a stub
 * server: the sleep trip into liminality and back, debug delivery, the registered processor and
 * the structure validator.
 */
package com.galvitra.anemoia;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.*;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate.StructureBlockInfo;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The common jobs, with the mod started as Fabric starts it.
 */
class FabricStartTest {
    private static final BlockState STONE = Blocks.STONE.defaultBlockState();
    /**
     * These are instance fields, and JUnit makes a new instance for each test by default, so every
     * test gets a fresh server.
     */
    private final MinecraftServer server = new MinecraftServer();
    private final ServerLevel overworld = server.getLevel(Level.OVERWORLD);
    private final ServerLevel liminality = server.getLevel(SleepTeleportEvent.LIMINALITY);
    /**
     * Reads the overworld's blocks but is not a ServerLevel, so tests can hand the processor and
     * validator a plain accessor.
     */
    private final ServerLevelAccessor generationRegion = overworld::getBlockState;

    @BeforeAll
    static void startAsFabric() throws Exception {
        Main.start("fabric");
    }

    /**
     * Listing the player and enabling debug lets the mod's debug lines collect in player.messages.
     */
    private ServerPlayer join(ServerLevel level, int x, int y, int z) {
        ServerPlayer player = new ServerPlayer(level, new BlockPos(x, y, z));
        server.getPlayerList().getPlayers().add(player);
        AnemoiaDebug.enable(player);
        return player;
    }

    private void setStone(int x, int y, int z, int count) {
        for (int i = 0; i < count; i++) overworld.setBlockAndUpdate(new BlockPos(x + i, y, z), STONE);
    }

    @Test
    void wakingLeadsIntoLiminalityGrantingTheAdvancementOnceAndABedThereLeadsBack() {
        ServerPlayer player = join(overworld, 37, 64, -1);
        for (int trip = 0; trip < 2; trip++) {
            // MAX_NIGHTS caps the loop, so a teleport that never comes fails the next assertion
            // instead of hanging.
            for (int night = 0; night < Main.MAX_NIGHTS && player.serverLevel() == overworld; night++) {
                Main.sleepOneNight(server, player, new BlockPos(37, 64, -1));
            }
            // On the ground, four layers high; the second time on the bed left there.
            assertSame(liminality, player.serverLevel());
            // A ground top of 4 gives y 4 on trip 0; useBed then leaves a bed at (37, 4, -1), so
            // trip 1 gives y 5.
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
        // This player never slept, so the respawn position is null and the respawn dimension stays
        // the default overworld, whose shared spawn is (0, 64, 0).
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

    @Test
    void theRegisteredProcessorDropsBlocksOnlyWhenMoreThanThreeProbeCellsAreSolid() {
        assertEquals("anemoia:slept_processor", ModStructureProcessors.SLEPT_PROCESSOR.getId().toString());
        // The codec builds a processor even from null input, and that processor reports the
        // registered type.
        SleptStructureProcessor processor = ModStructureProcessors.SLEPT_PROCESSOR.get().codec().decode(null);
        assertSame(ModStructureProcessors.SLEPT_PROCESSOR.get(), processor.getType());
        BlockPos pivot = new BlockPos(100, 100, 100);
        StructureBlockInfo block = new StructureBlockInfo(pivot, STONE);
        StructureBlockInfo air = new StructureBlockInfo(pivot, Blocks.AIR.defaultBlockState());
        // The probe box is x 99..101, y 101..103, z 96..97.
        setStone(99, 101, 96, 3);
        assertSame(block, processor.processBlock(overworld, pivot, pivot, block, block, null));
        // A fourth solid cell crosses the threshold, so the block is dropped as null.
        setStone(99, 103, 97, 1);
        assertNull(processor.processBlock(overworld, pivot, pivot, block, block, null));
        assertSame(air, processor.processBlock(overworld, pivot, pivot, air, air, null));
        // A reader that gives stone everywhere fills all 18 cells, yet the block is kept.
        assertSame(block, processor.processBlock(pos -> STONE, pivot, pivot, block, block, null));
        assertNull(processor.processBlock(generationRegion, pivot, pivot, block, block, null));
    }

    @Test
    void theValidatorTurnsTheStructureToTheFirstFreeEntrance() {
        StructurePiece piece = new StructurePiece(Direction.NORTH);
        StructureStart start = new StructureStart(new BoundingBox(0, 64, 0, 8, 70, 8), List.of(piece));
        // The north entrance at (4, 65, 0) faces air at z -1, because the overworld is stone only
        // below y 64.
        assertTrue(SleptStructureValidator.validateAndAdjust(overworld, start));
        assertEquals(Direction.NORTH, piece.getOrientation());
        // Five solid cells in front of the north entrance at (4, 65, 0) block it.
        setStone(3, 65, -1, 3);
        setStone(3, 66, -1, 2);
        assertTrue(SleptStructureValidator.validateAndAdjust(generationRegion, start));
        // EAST, the clockwise turn from NORTH, is free, so the piece turns to it.
        assertEquals(Direction.EAST, piece.getOrientation());
        StructurePiece buried = new StructurePiece(Direction.NORTH);
        // This box lies wholly below ground top 64, so the validation fails and the orientation is
        // left alone.
        assertFalse(SleptStructureValidator.validateAndAdjust(overworld, new StructureStart(new BoundingBox(0, 0, 0, 8, 6, 8), List.of(buried))));
        assertEquals(Direction.NORTH, buried.getOrientation());
    }
}
