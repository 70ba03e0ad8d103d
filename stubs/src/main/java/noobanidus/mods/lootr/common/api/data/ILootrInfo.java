// Stand-in for Lootr's ILootrInfo: what describes a loot inventory.
package noobanidus.mods.lootr.common.api.data;

import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public interface ILootrInfo {
    long getInfoLootSeed();

    int getInfoContainerSize();

    BlockPos getInfoPos();

    UUID getInfoUUID();

    LootrInfoType getInfoNewType();

    String getInfoKey();

    ResourceLocation getInfoDimension();

    ResourceLocation getInfoLootTable();

    Component getInfoDisplayName();

    List<ItemStack> getInfoReferenceInventory();

    enum LootrInfoType {
        CHEST, BARREL, SHULKER
    }
}
