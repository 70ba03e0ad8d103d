// Stand-in for Minecraft's BedItem: a block item for a bed.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

public class BedItem extends BlockItem {
    /**
     * Places one block only; Minecraft's bed places both halves.
     */
    public BedItem(Block block, Properties properties) {
        super(block, properties);
    }
}
