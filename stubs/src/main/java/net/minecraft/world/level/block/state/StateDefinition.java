// Stand-in for Minecraft's StateDefinition: only its builder, which collects a block's properties.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.block.state.properties.Property;

/**
 * add here keeps a property added twice, in a list, where the game rejects a property name that is
 * already present.
 */
public final class StateDefinition {
    private StateDefinition() {
    }

    public static class Builder<O, S> {
        private final List<Property<?>> properties = new ArrayList<>();

        public Builder<O, S> add(Property<?>... added) {
            properties.addAll(List.of(added));
            return this;
        }

        public List<Property<?>> properties() {
            return properties;
        }
    }
}
