// Stand-in for Create's GogglesItem: goggles, and the checks of whether a player wears them.
package com.simibubi.create.content.equipment.goggles;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;

public class GogglesItem extends Item {
    private static final List<Predicate<Player>> IS_WEARING = new CopyOnWriteArrayList<>(
            List.of(player -> player.getItemBySlot(EquipmentSlot.HEAD).getItem() instanceof GogglesItem));

    public GogglesItem(Properties properties) {
        super(properties);
    }

    public static boolean isWearingGoggles(Player player) {
        for (Predicate<Player> predicate : IS_WEARING) {
            if (predicate.test(player)) {
                return true;
            }
        }
        return false;
    }

    public static void addIsWearingPredicate(Predicate<Player> predicate) {
        IS_WEARING.add(predicate);
    }
}
