/*
 * Checks when ExoSuitDefaults.fill passes the scguns upgrade files from the mod's own data to its
 * consumer. It applies nothing before the side is set to client, nothing while a server is current
 * in the process and nothing once the table holds data, and it applies only once in all. A
 * temporary folder laid out like the mod's jar is registered under the scguns id, and the dist is
 * put back afterwards.
 */
package net.lordedex.perf;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.fml.loading.LoadingModList;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ExoSuitDefaultsTest {

    @Test
    void anEmptyClientTableIsFilledOnceFromTheModsOwnData(@TempDir Path jar) throws IOException {
        Path upgrades = Files.createDirectories(jar.resolve("data/scguns/upgrades/armor"));
        Files.writeString(upgrades.resolve("plate.json"), "{\"slot\": \"chest\"}");
        // A cut-off JSON file, a file name that is no valid id and a file that is not JSON sit
        // beside plate.json, and only plate.json reaches the table below.
        Files.writeString(upgrades.resolve("broken.json"), "{\"slot\": ");
        Files.writeString(upgrades.resolve("Not An Id.json"), "{}");
        Files.writeString(upgrades.resolve("notes.txt"), "not json");
        Files.createDirectories(jar.resolve("data/minecraft/recipes"));
        // The mod's files are found by joining the requested path parts under the temporary
        // folder.
        LoadingModList.of(Map.of("scguns", () -> path -> jar.resolve(String.join("/", path))));
        Map<ResourceLocation, JsonElement> table = new HashMap<>();
        List<Map<ResourceLocation, JsonElement>> applied = new java.util.ArrayList<>();

        ExoSuitDefaults.fill(table, applied::add);
        assertEquals(0, applied.size(), "not on a server's side");
        Dist side = FMLEnvironment.dist;
        FMLEnvironment.dist = Dist.CLIENT;
        try {
            ServerLifecycleHooks.setCurrentServer(new MinecraftServer());
            ExoSuitDefaults.fill(table, applied::add);
            assertEquals(0, applied.size(), "not with a server in this process");
            ServerLifecycleHooks.setCurrentServer(null);
            ExoSuitDefaults.fill(Map.of("arrived", "from the server"), applied::add);
            assertEquals(0, applied.size(), "not once the table holds data");

            // Applying with putAll fills table itself, and the next call, on a fresh empty map,
            // then applies nothing.
            ExoSuitDefaults.fill(table, table::putAll);
            ExoSuitDefaults.fill(new HashMap<>(), applied::add);
            assertEquals(Map.of(ResourceLocation.fromNamespaceAndPath("scguns", "armor/plate"),
                    JsonParser.parseString("{\"slot\": \"chest\"}")), table);
            assertEquals(0, applied.size(), "only once");
        } finally {
            FMLEnvironment.dist = side;
        }
    }
}
