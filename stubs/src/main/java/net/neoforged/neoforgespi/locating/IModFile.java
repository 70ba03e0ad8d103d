// Stand-in for NeoForge SPI's IModFile: a mod's jar, read by path.
package net.neoforged.neoforgespi.locating;

import java.nio.file.Path;

public interface IModFile {
    Path findResource(String... path);
}
