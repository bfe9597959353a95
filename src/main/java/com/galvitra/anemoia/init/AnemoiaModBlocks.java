/*
 * Registers three blocks under the "anemoia" namespace through a deferred register, and on the
 * client passes the block colour event to the alphagrass block so it can set up its tinting. Each
 * DeferredBlock holder resolves only once REGISTRY is registered with the mod event bus.
 */
package com.galvitra.anemoia.init;

import com.galvitra.anemoia.block.AlphagrassBlock;
import com.galvitra.anemoia.AlphaGravelBlock;
import com.galvitra.anemoia.block.LiminalityPortalBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

public class AnemoiaModBlocks {
	public static final DeferredRegister.Blocks REGISTRY = DeferredRegister.createBlocks("anemoia");
	public static final DeferredBlock<Block> LIMINALITY_PORTAL = REGISTRY.register("liminality_portal", LiminalityPortalBlock::new);
	public static final DeferredBlock<Block> ALPHAGRASS = REGISTRY.register("alphagrass", AlphagrassBlock::new);
	/**
	 * Unlike the other two entries, this block's constructor receives empty default properties
	 * built here.
	 */
	public static final DeferredBlock<Block> ALPHAGRAVEL = REGISTRY.register("alphagravel", () -> new AlphaGravelBlock(BlockBehaviour.Properties.of()));

	@EventBusSubscriber(Dist.CLIENT)
	public static class BlocksClientSideHandler {
		@SubscribeEvent
		public static void blockColorLoad(RegisterColorHandlersEvent.Block event) {
			// Colour handlers can be added only while this client-side event is firing.
			AlphagrassBlock.blockColorLoad(event);
		}
	}
}
