// Stand-in for Mojang's Codec: how a value is saved; only what this project calls.
package com.mojang.serialization;

public interface Codec<A> {
}
