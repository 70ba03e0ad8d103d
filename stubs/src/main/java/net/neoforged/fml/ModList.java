// Stand-in for FML's ModList: answers from the mods in the loading mod list.
package net.neoforged.fml;

import java.util.List;

import net.neoforged.fml.loading.LoadingModList;
import net.neoforged.neoforgespi.language.IModFileInfo;

public final class ModList {
    private ModList() {
    }

    public static ModList get() {
        return new ModList();
    }

    public boolean isLoaded(String modId) {
        return LoadingModList.get().getModFileById(modId) != null;
    }

    public List<IModFileInfo> getModFiles() {
        return LoadingModList.get().getModFiles();
    }
}
