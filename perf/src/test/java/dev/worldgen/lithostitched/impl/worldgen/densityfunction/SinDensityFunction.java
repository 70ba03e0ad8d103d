package dev.worldgen.lithostitched.impl.worldgen.densityfunction;

/** Plays Lithostitched's sin transformer in tests: a class of that name over one argument. */
public record SinDensityFunction(Object argument) {
}
