// Stand-in for FML's LoadingModList: the mods being loaded, by id, as the host lists them.
package net.neoforged.fml.loading;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.neoforged.neoforgespi.language.IModFileInfo;

public final class LoadingModList {
    private static LoadingModList current = new LoadingModList(Map.of());

    private final Map<String, IModFileInfo> files;

    private LoadingModList(Map<String, IModFileInfo> files) {
        this.files = files;
    }

    /** The host's part: the mod ids found, each with its mod file, in loading order. */
    public static LoadingModList of(Map<String, IModFileInfo> files) {
        current = new LoadingModList(new LinkedHashMap<>(files));
        return current;
    }

    public static LoadingModList get() {
        return current;
    }

    @Nullable
    public IModFileInfo getModFileById(String modId) {
        return files.get(modId);
    }

    public List<IModFileInfo> getModFiles() {
        return List.copyOf(files.values());
    }
}
