/*
 * Server tick handler. Every 20 server ticks, it visits each loaded depot board and reads the
 * item-handler capability of the block below from its top face. It sums the item counts in every
 * slot and passes the total to the board, which stores and syncs it only when it changed.
 */
package net.lordedex.atmos.create;

import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.items.IItemHandler;

/** Every second, counts the haul that trains unloaded under each loaded depot board. */
public final class TrainHauls {

    private static final int PERIOD = 20;

    private TrainHauls() {}

    public static void onServerTick(ServerTickEvent.Post event) {
        // Keyed to the server's tick count, so every board is counted on the same tick.
        if (event.getServer().getTickCount() % PERIOD != 0) {
            return;
        }
        for (DepotBoardBlockEntity board : DepotBoardBlockEntity.LOADED) {
            Level level = board.getLevel();
            // onLoad adds client-side boards to LOADED as well. Those, and boards without a level,
            // are skipped.
            if (level == null || level.isClientSide()) {
                continue;
            }
            // Null when the block below exposes no items. The haul then stays 0, which clears a
            // board's earlier count.
            IItemHandler container = level.getCapability(Capabilities.ItemHandler.BLOCK, board.getBlockPos().below(), Direction.UP);
            int haul = 0;
            for (int slot = 0; container != null && slot < container.getSlots(); slot++) {
                // Counts items, not stacks: slots holding 64 and 3 give 67.
                haul += container.getStackInSlot(slot).getCount();
            }
            board.haul(haul);
        }
    }
}
