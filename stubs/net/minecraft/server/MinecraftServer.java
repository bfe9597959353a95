// Stand-in for Minecraft's server: levels and advancements come from the data files.
package net.minecraft.server;

import com.google.gson.*;
import dev.architectury.event.events.common.TickEvent;
import java.io.*;
import java.util.*;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.level.Level;

public class MinecraftServer {
    private final Map<ResourceKey<Level>, ServerLevel> levels = new HashMap<>();
    private final PlayerList playerList = new PlayerList(new ArrayList<>());

    public PlayerList getPlayerList() { return playerList; }
    /**
     * Only fires the post-tick listeners; Minecraft's tick also runs the levels and entities.
     */
    public void tick() { TickEvent.SERVER_POST.invoker().tick(this); }

    public ServerLevel getLevel(ResourceKey<Level> key) {
        return levels.computeIfAbsent(key, k -> {
            // A fixed overworld with its ground top at 64 rather than one built from generator
            // settings.
            if (k.equals(Level.OVERWORLD)) return new ServerLevel(this, k, JsonParser.parseString("{natural: true, min_y: -64, height: 384}").getAsJsonObject(), 64);
            JsonObject dimension = readData("dimension", k.location());
            if (dimension == null) return null;
            JsonObject type = readData("dimension_type", ResourceLocation.parse(dimension.get("type").getAsString()));
            // The ground top is min_y plus the summed flat layer heights; no other generator is
            // read.
            int groundTop = type.get("min_y").getAsInt();
            for (JsonElement layer : dimension.getAsJsonObject("generator").getAsJsonObject("settings").getAsJsonArray("layers")) {
                groundTop += layer.getAsJsonObject().get("height").getAsInt();
            }
            return new ServerLevel(this, k, type, groundTop);
        });
    }

    public ServerAdvancementManager getAdvancements() {
        return id -> {
            JsonObject advancement = readData("advancement", id);
            return advancement == null ? null : new AdvancementHolder(id, advancement.getAsJsonObject("criteria").keySet());
        };
    }

    private static JsonObject readData(String kind, ResourceLocation id) {
        InputStream in = MinecraftServer.class.getResourceAsStream("/data/" + id.getNamespace() + "/" + kind + "/" + id.getPath() + ".json");
        return in == null ? null : JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject();
    }

    public record PlayerList(List<ServerPlayer> getPlayers) {}

    public interface ServerAdvancementManager {
        AdvancementHolder get(ResourceLocation id);
    }
}
