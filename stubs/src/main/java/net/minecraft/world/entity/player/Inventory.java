// Stand-in for Minecraft's Inventory: the player's 36 slots, the hotbar first.
package net.minecraft.world.entity.player;

import net.minecraft.world.SimpleContainer;

public class Inventory extends SimpleContainer {
    public final Player player;

    public Inventory(Player player) {
        // 36 here; the game's Inventory also counts four armour slots and the offhand, 41.
        super(36);
        this.player = player;
    }
}
