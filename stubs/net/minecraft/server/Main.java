// Stand-in for the game: loads the mod as Fabric or NeoForge would, then plays night after night.
package net.minecraft.server;

import com.galvitra.anemoia.AnemoiaDebug;
import com.google.gson.*;
import dev.architectury.event.events.common.InteractionEvent;
import java.io.InputStreamReader;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;
import net.fabricmc.api.*;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;

/**
 * Unlike Minecraft's server Main, this class starts no dedicated server; its methods load the mod
 * and script nights of sleep.
 */
public class Main {
    public static final int MAX_NIGHTS = 1000;

    /**
     * Takes the loader name as its only argument.
     */
    public static void main(String[] args) throws Exception {
        IEventBus modBus = start(args[0]);
        if (modBus != null) modBus.post(new RegisterColorHandlersEvent.Block()).getColors().forEach((block, color) -> System.out.printf(
                "Tint of %s: #%06X%n", block.getClass().getSimpleName(), color.getColor(block.defaultBlockState(), null, null, 0)));
        MinecraftServer server = new MinecraftServer();
        ServerLevel overworld = server.getLevel(Level.OVERWORLD);
        ServerPlayer player = new ServerPlayer(overworld, new BlockPos(8, 64, 8));
        server.getPlayerList().getPlayers().add(player);
        AnemoiaDebug.enable(player);
        BlockPos bed = player.blockPosition();
        overworld.setBlockAndUpdate(bed, Blocks.RED_BED.defaultBlockState());
        for (int night = 0; night < MAX_NIGHTS && player.serverLevel() == overworld; night++) sleepOneNight(server, player, bed);
        useBed(server, player, player.blockPosition());
    }

    /** Returns the mod bus on NeoForge, null on Fabric. */
    public static IEventBus start(String loader) throws Exception {
        ClassLoader classLoader = Main.class.getClassLoader();
        if (loader.equals("fabric")) {
            JsonObject entrypoints = JsonParser.parseReader(new InputStreamReader(classLoader.getResourceAsStream("fabric.mod.json")))
                    .getAsJsonObject().getAsJsonObject("entrypoints");
            for (String side : List.of("main", "client")) for (JsonElement name : entrypoints.getAsJsonArray(side)) {
                Object entrypoint = Class.forName(name.getAsString()).getConstructor().newInstance();
                if (entrypoint instanceof ModInitializer main) main.onInitialize();
                else ((ClientModInitializer) entrypoint).onInitializeClient();
            }
            return null;
        }
        IEventBus modBus = BusBuilder.builder().build();
        Path root = Path.of(classLoader.getResource("META-INF/neoforge.mods.toml").toURI()).getParent().getParent();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                Class<?> type = Class.forName(root.relativize(file).toString().replace('/', '.').replace(".class", ""), false, classLoader);
                if (type.isAnnotationPresent(Mod.class)) type.getConstructor(IEventBus.class).newInstance(modBus);
                EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
                if (subscriber != null && Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) modBus.register(type);
            }
        }
        return modBus;
    }

    public static void sleepOneNight(MinecraftServer server, ServerPlayer player, BlockPos bed) {
        player.startSleepInBed(bed);
        server.tick();
        player.stopSleeping();
        server.tick();
        System.out.println("After a night: " + player.serverLevel().dimension().location() + " " + player.blockPosition());
    }

    public static void useBed(MinecraftServer server, ServerPlayer player, BlockPos pos) {
        player.serverLevel().setBlockAndUpdate(pos, Blocks.RED_BED.defaultBlockState());
        InteractionEvent.RIGHT_CLICK_BLOCK.invoker().click(player, InteractionHand.MAIN_HAND, pos, Direction.UP);
        player.startSleepInBed(pos);
        server.tick();
        System.out.println("After the bed: " + player.serverLevel().dimension().location() + " " + player.blockPosition());
    }
}
