// Stand-in for Minecraft's numeric tags (IntTag, DoubleTag): a number.
package net.minecraft.nbt;

public record NumericTag(Number value) implements Tag {
    public static final byte TAG_NUMBER = 6;

    @Override
    public byte getId() {
        // Ints get id 6 here too; the game gives int tags 3 and double tags 6.
        return TAG_NUMBER;
    }

    @Override
    public NumericTag copy() {
        return this;
    }
}
