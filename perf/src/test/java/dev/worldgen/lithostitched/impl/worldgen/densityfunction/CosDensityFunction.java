package dev.worldgen.lithostitched.impl.worldgen.densityfunction;

/** Plays Lithostitched's cos transformer in tests: a class of that name over one argument. */
public record CosDensityFunction(Object argument) {
}
