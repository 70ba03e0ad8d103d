// Stand-in for FML's IConfigSpec: only what this project calls.
package net.neoforged.fml.config;

public interface IConfigSpec {
}
