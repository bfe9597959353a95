/*
 * Starts the mod as NeoForge would, then checks the filled block holders, the alphagrass tint from
 * the posted colour event, a gravel codec and the reported platform.
 */
package com.galvitra.anemoia;

import static org.junit.jupiter.api.Assertions.*;

import architectury_inject_anemoia_common_6ff4c4da6e6c4bd38b0a8286c3a8175d_292c1699b9de557b80b73f506f5d8b20f2ac9cf925683b5a714b625d90c15b03anemoiacommon105adevjar.PlatformMethods;
import com.galvitra.anemoia.block.AlphagrassBlock;
import com.galvitra.anemoia.block.LiminalityPortalBlock;
import com.galvitra.anemoia.init.AnemoiaModBlocks;

import net.minecraft.server.Main;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;

import org.junit.jupiter.api.Test;

/**
 * The NeoForge jobs, with the mod started as NeoForge starts it.
 */
class NeoForgeStartTest {
    @Test
    void neoForgeStartRegistersTheBlocksAndTheClientHandlerTintsAlphagrass() throws Exception {
        // Posting right after start reaches the handlers of the client subscribers that start
        // registered on the returned bus.
        RegisterColorHandlersEvent.Block event = Main.start("neoforge").post(new RegisterColorHandlersEvent.Block());
        assertInstanceOf(LiminalityPortalBlock.class, AnemoiaModBlocks.LIMINALITY_PORTAL.get());
        Block alphagrass = assertInstanceOf(AlphagrassBlock.class, AnemoiaModBlocks.ALPHAGRASS.get());
        // A null level and position with index 0 still give the fixed tint.
        assertEquals(0x6ABE30, event.getColors().get(alphagrass).getColor(alphagrass.defaultBlockState(), null, null, 0));
        AlphaGravelBlock gravel = assertInstanceOf(AlphaGravelBlock.class, AnemoiaModBlocks.ALPHAGRAVEL.get());
        // Decoding yields a new AlphaGravelBlock, not the registered instance.
        assertNotSame(gravel, assertInstanceOf(AlphaGravelBlock.class, gravel.codec().decode(null)));
        assertEquals("neoforge", PlatformMethods.getCurrentTarget());
    }
}
