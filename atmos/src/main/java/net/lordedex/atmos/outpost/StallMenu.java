/*
 * Lays out a 45-slot menu: the stall's nine slots in one row on top, then the player's three
 * main-inventory rows and the hotbar, so menu indices 0–8 are the stall and 9–44 the player.
 * Shift-click moves a stack across that boundary, and the menu stays open only while the stall
 * container allows it.
 */
package net.lordedex.atmos.outpost;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/** A stall's nine slots above the player's inventory. */
public class StallMenu extends AbstractContainerMenu {

    public static final int STALL_SLOTS = 9;
    /**
     * Pixel step between slot origins: slot i of a row sits at x = 8 + i * 18, so the ninth slot
     * sits at 152.
     */
    private static final int SLOT_SIZE = 18;

    private final Container stall;

    public StallMenu(MenuType<?> type, int id, Inventory inventory) {
        this(type, id, inventory, new SimpleContainer(STALL_SLOTS));
    }

    public StallMenu(MenuType<?> type, int id, Inventory inventory, Container stall) {
        super(type, id);
        this.stall = stall;
        for (int i = 0; i < STALL_SLOTS; i++) {
            addSlot(new Slot(stall, i, 8 + i * SLOT_SIZE, 18));
        }
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 9; column++) {
                // Inventory indices 9–35 hold the main rows. For example, row 2, column 8 gives 8
                // + 18 + 9 = 35, drawn at (152, 86).
                addSlot(new Slot(inventory, column + row * 9 + 9, 8 + column * SLOT_SIZE, 50 + row * SLOT_SIZE));
            }
        }
        for (int column = 0; column < 9; column++) {
            addSlot(new Slot(inventory, column, 8 + column * SLOT_SIZE, 108));
        }
    }

    /** Shift-click: from the stall into the inventory, from the inventory into the stall. */
    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        Slot slot = slots.get(index);
        if (!slot.hasItem()) {
            return ItemStack.EMPTY;
        }
        ItemStack stack = slot.getItem();
        ItemStack moved = stack.copy();
        boolean fromStall = index < STALL_SLOTS;
        // From the stall, the target range runs from 9 to the end and fills the last slot first,
        // so a stall stack lands in the hotbar's last slot. From the player, the range is 0–8 in
        // order. The stack shrinks in place.
        if (!moveItemStackTo(stack, fromStall ? STALL_SLOTS : 0, fromStall ? slots.size() : STALL_SLOTS, fromStall)) {
            return ItemStack.EMPTY;
        }
        slot.setChanged();
        return moved;
    }

    @Override
    public boolean stillValid(Player player) {
        return stall.stillValid(player);
    }
}
