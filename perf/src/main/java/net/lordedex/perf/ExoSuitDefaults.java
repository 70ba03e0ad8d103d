package net.lordedex.perf;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.logging.LogUtils;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModList;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

import org.slf4j.Logger;

/**
 * Fills the ExoSuit upgrade table from the {@code data/<namespace>/upgrades}
 * JSON files inside the loaded mod files.
 *
 * <p>It does so only when the table is still empty, on a client with no
 * server running in this process, and at most once.
 */
public final class ExoSuitDefaults {

    private static final Logger LOG = LogUtils.getLogger();

    private static final String FOLDER = "upgrades";

    /**
     * Volatile so a set flag is seen on other threads. The check and the set are separate steps,
     * so two concurrent callers can still both read the files.
     */
    private static volatile boolean tried;

    private ExoSuitDefaults() {
    }

    /**
     * Hands over the table's defaults when {@code table} arrives empty, at
     * most once.
     */
    public static void fill(Map<?, ?> table, Consumer<Map<ResourceLocation, JsonElement>> apply) {
        // A non-empty table means real data has already arrived, and the defaults are not needed.
        if (tried || !table.isEmpty()) {
            return;
        }
        // Runs only on a client with no server in this process; with a local server, that server's
        // data fills the table.
        if (FMLEnvironment.dist != Dist.CLIENT || ServerLifecycleHooks.getCurrentServer() != null) {
            return;
        }
        // Set whether or not it finds anything, so the mod files are not
        // walked again.
        tried = true;

        var found = read();
        apply.accept(found);
        // Counts the table after the apply, not the files read.
        LOG.info("[polis_perf] ExoSuit upgrade table filled from the mods' own data: {} upgrades",
                table.size());
    }

    private static Map<ResourceLocation, JsonElement> read() {
        Map<ResourceLocation, JsonElement> found = new HashMap<>();
        // When files define the same id, the one read last overwrites the others, in the order the
        // mod list enumerates them.
        for (var info : ModList.get().getModFiles()) {
            var data = info.getFile().findResource("data");
            if (!Files.isDirectory(data)) {
                continue;
            }
            try (var namespaces = Files.list(data)) {
                for (var namespace : (Iterable<Path>) namespaces::iterator) {
                    readNamespace(namespace, found);
                }
            } catch (IOException e) {
                LOG.warn("[polis_perf] could not list {}", data, e);
            }
        }
        return found;
    }

    private static void readNamespace(Path namespace, Map<ResourceLocation, JsonElement> into) {
        var folder = namespace.resolve(FOLDER);
        if (!Files.isDirectory(folder)) {
            return;
        }

        // The namespace folder's own name is the id's namespace.
        var namespaceId = namespace.getFileName().toString().replace("/", "");
        try (var walk = Files.walk(folder)) {
            for (var file : (Iterable<Path>) walk::iterator) {
                var name = file.getFileName().toString();
                if (!name.endsWith(".json") || !Files.isRegularFile(file)) {
                    continue;
                }
                // Backslashes are turned into slashes so ids come out the same on Windows. For
                // example, a/b.json becomes path "a/b".
                var relative = folder.relativize(file).toString().replace('\\', '/');
                var path = relative.substring(0, relative.length() - ".json".length());
                var id = ResourceLocation.tryBuild(namespaceId, path);
                // Files whose name is not a valid id are skipped without a log message.
                if (id == null) {
                    continue;
                }
                try (var reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                    into.put(id, JsonParser.parseReader(reader));
                } catch (IOException | RuntimeException e) {
                    // A malformed file is skipped; the rest are still read.
                    LOG.warn("[polis_perf] could not read ExoSuit upgrade {}", file, e);
                }
            }
        } catch (IOException e) {
            LOG.warn("[polis_perf] could not walk {}", folder, e);
        }
    }
}
