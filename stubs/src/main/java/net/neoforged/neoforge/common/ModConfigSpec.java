// Stand-in for NeoForge's ModConfigSpec: values with defaults and bounds; a value set is read at once.
package net.neoforged.neoforge.common;

import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.neoforged.fml.config.IConfigSpec;

public class ModConfigSpec implements IConfigSpec {

    /** The file's paths and comments are the loader's to write; a value here is its default until it is set. */
    public static class Builder {
        public Builder comment(String comment) {
            return this;
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            return new IntValue(defaultValue, value -> value >= min && value <= max);
        }

        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
            return new DoubleValue(defaultValue, value -> value >= min && value <= max);
        }

        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(String path, List<? extends T> defaultValue,
                Supplier<T> newElement, Predicate<Object> elementValidator) {
            return new ConfigValue<>(defaultValue, list -> list.stream().allMatch(elementValidator));
        }

        public ModConfigSpec build() {
            return new ModConfigSpec();
        }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        private final T defaultValue;
        private final Predicate<? super T> valid;
        private T value;

        ConfigValue(T defaultValue, Predicate<? super T> valid) {
            this.defaultValue = defaultValue;
            this.valid = valid;
            this.value = defaultValue;
        }

        @Override
        public T get() {
            // Gives the default before any load, unlike NeoForge, which throws until the config
            // loads.
            return value;
        }

        /** Sets the value, as a config file's load does; a value out of bounds is refused for the default. */
        public void set(T newValue) {
            // NeoForge's set stores the value unchecked; a file load corrects it.
            value = valid.test(newValue) ? newValue : defaultValue;
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(int defaultValue, Predicate<Integer> valid) {
            super(defaultValue, valid);
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(double defaultValue, Predicate<Double> valid) {
            super(defaultValue, valid);
        }
    }
}
