/*
 * Reads every mixin config named in the mod's neoforge.mods.toml. For each listed mixin it loads
 * the class bytes with ASM and collects the classes its Mixin annotation targets and the names of
 * its fields and methods. Each handler that Report.java looks for is then checked against that
 * list. The checks come from a regular expression run over Report's source, plus one hash-field
 * check for each density record in Targets. A check passes when some listed mixin targets the
 * named class and has a member whose name contains the handler name.
 */
package net.lordedex.perf;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.FieldNode;
import org.objectweb.asm.tree.MethodNode;

/** Every handler that Report looks for is declared by a mixin that a config lists and that aims at that class. */
class MixinConfigTest {

    /** A class, its member names and the classes its Mixin annotation targets. */
    private record Listed(String name, Set<String> targets, List<String> members) {
    }

    /**
     * Only the class header and members are read, since SKIP_CODE leaves method bodies out and the
     * checks need no more. A listed name with no class file fails the test here.
     */
    private static ClassNode read(String binaryName) throws IOException {
        try (InputStream in = MixinConfigTest.class.getResourceAsStream("/" + binaryName.replace('.', '/') + ".class")) {
            assertNotNull(in, binaryName + " is listed but does not exist");
            ClassNode node = new ClassNode();
            new ClassReader(in).accept(node, ClassReader.SKIP_CODE);
            return node;
        }
    }

    private static List<Listed> listed() throws Exception {
        List<Listed> listed = new ArrayList<>();
        String toml = new String(MixinConfigTest.class.getResourceAsStream("/META-INF/neoforge.mods.toml")
                .readAllBytes(), StandardCharsets.UTF_8);
        // Each config entry in the TOML names one mixin config JSON on the classpath.
        Matcher configs = Pattern.compile("config = \"([^\"]+)\"").matcher(toml);
        while (configs.find()) {
            JsonObject config = JsonParser.parseReader(new InputStreamReader(
                    MixinConfigTest.class.getResourceAsStream("/" + configs.group(1)), StandardCharsets.UTF_8))
                    .getAsJsonObject();
            String pkg = config.get("package").getAsString();
            // Every config's plugin class must be a PatchPlugin or extend it.
            assertTrue(PatchPlugin.class.isAssignableFrom(Class.forName(config.get("plugin").getAsString())));
            for (var mixin : config.getAsJsonArray("mixins")) {
                ClassNode node = read(pkg + "." + mixin.getAsString());
                Set<String> targets = new TreeSet<>();
                List<AnnotationNode> annotations = new ArrayList<>();
                if (node.visibleAnnotations != null) annotations.addAll(node.visibleAnnotations);
                if (node.invisibleAnnotations != null) annotations.addAll(node.invisibleAnnotations);
                for (AnnotationNode annotation : annotations) {
                    if (!annotation.desc.equals("Lorg/spongepowered/asm/mixin/Mixin;")) continue;
                    // ASM keeps annotation values as a flat list of name and value, so names sit
                    // at even indexes and each value at the next one.
                    for (int i = 0; i < annotation.values.size(); i += 2) {
                        // remap holds a boolean, not a list of targets, so it is passed over.
                        if (annotation.values.get(i).equals("remap")) continue;
                        for (Object value : (List<?>) annotation.values.get(i + 1)) {
                            // value lists class literals as Type and targets lists plain strings,
                            // so both end up as class names.
                            targets.add(value instanceof Type type ? type.getClassName() : (String) value);
                        }
                    }
                }
                List<String> members = new ArrayList<>();
                // Fields count as members too, since a check may name an added field such as the
                // kept hash.
                node.fields.forEach((FieldNode field) -> members.add(field.name));
                node.methods.forEach((MethodNode method) -> members.add(method.name));
                listed.add(new Listed(node.name, targets, members));
            }
        }
        return listed;
    }

    @Test
    void everyHandlerTheReportChecksIsDeclaredByAListedMixinOfItsClass() throws Exception {
        List<Listed> listed = listed();
        List<String[]> checks = new ArrayList<>();
        // Matches both missing(missing, "class", "member" and declares("class", with an optional
        // Report:: reference, "member". Group 1 is the target class and group 2 the handler name.
        Matcher found = Pattern.compile("(?:missing\\(missing,|declares\\()\\s*\"([^\"]+)\",\\s*(?:Report::\\w+,\\s*)?\"([^\"]+)\"")
                .matcher(Files.readString(Path.of("src/main/java/net/lordedex/perf/Report.java")));
        while (found.find()) {
            checks.add(new String[] {found.group(1), found.group(2)});
        }
        for (String record : Targets.DENSITY_RECORDS) {
            checks.add(new String[] {record, Targets.HASH_FIELD});
        }
        // A floor of 30 checks catches a pattern that no longer matches Report's source, which
        // would otherwise leave the loop below with nothing to fail.
        assertFalse(checks.size() < 30, "Report's checks were not read");
        for (String[] check : checks) {
            // A member only needs to contain the handler name, not equal it.
            assertTrue(listed.stream().anyMatch(mixin -> mixin.targets().contains(check[0])
                    && mixin.members().stream().anyMatch(member -> member.contains(check[1]))),
                    () -> "no listed mixin of " + check[0] + " declares " + check[1]);
        }
    }
}
