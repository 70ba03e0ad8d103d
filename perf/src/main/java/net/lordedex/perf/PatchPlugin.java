package net.lordedex.perf;

import java.util.List;
import java.util.Set;

import net.neoforged.fml.loading.LoadingModList;

import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.extensibility.IMixinConfigPlugin;
import org.spongepowered.asm.mixin.extensibility.IMixinInfo;

/**
 * Base of each patch set's Mixin plugin: the set's mixins apply only while its patch is not
 * switched off and, where it names a mod, that mod is being loaded.
 */
public abstract class PatchPlugin implements IMixinConfigPlugin {

    /** The patch name that {@link Switches} turns off. */
    protected abstract String patch();

    /** The mod id the patched classes belong to, or null when the set needs no mod. */
    protected abstract String mod();

    @Override
    public boolean shouldApplyMixin(String targetClassName, String mixinClassName) {
        // ModList is not ready while mixins are chosen, so FML's loading mod list is asked.
        String mod = mod();
        // Neither class name is consulted, so every mixin in the set gets the same answer. The
        // switch is checked first, and when mod() is null only the switch decides.
        return !Switches.off(patch()) && (mod == null || LoadingModList.get().getModFileById(mod) != null);
    }

    @Override
    public void onLoad(String mixinPackage) {
    }

    @Override
    public String getRefMapperConfig() {
        // Null leaves the refmap to the config's own setting.
        return null;
    }

    @Override
    public void acceptTargets(Set<String> myTargets, Set<String> otherTargets) {
    }

    @Override
    public List<String> getMixins() {
        // Null adds no mixins beyond those the config itself lists.
        return null;
    }

    @Override
    public void preApply(String targetClassName, ClassNode targetClass, String mixinClassName, IMixinInfo mixinInfo) {
    }

    @Override
    public void postApply(String targetClassName, ClassNode targetClass, String mixinClassName, IMixinInfo mixinInfo) {
    }
}
