// Stand-in for Lootr's BaseLootrInfo: a fixed copy of a loot inventory's description.
package noobanidus.mods.lootr.common.api.data;

import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public record BaseLootrInfo(long seed, int size, BlockPos pos, UUID uuid, LootrInfoType type, String key,
        ResourceLocation dimension, ResourceLocation lootTable, Component name, List<ItemStack> reference)
        implements ILootrInfo {

    public static BaseLootrInfo copy(ILootrInfo info) {
        return new BaseLootrInfo(info.getInfoLootSeed(), info.getInfoContainerSize(), info.getInfoPos(),
                info.getInfoUUID(), info.getInfoNewType(), info.getInfoKey(), info.getInfoDimension(),
                info.getInfoLootTable(), info.getInfoDisplayName(), info.getInfoReferenceInventory());
    }

    public long getInfoLootSeed() {
        return seed;
    }

    public int getInfoContainerSize() {
        return size;
    }

    public BlockPos getInfoPos() {
        return pos;
    }

    public UUID getInfoUUID() {
        return uuid;
    }

    public LootrInfoType getInfoNewType() {
        return type;
    }

    public String getInfoKey() {
        return key;
    }

    public ResourceLocation getInfoDimension() {
        return dimension;
    }

    public ResourceLocation getInfoLootTable() {
        return lootTable;
    }

    public Component getInfoDisplayName() {
        return name;
    }

    public List<ItemStack> getInfoReferenceInventory() {
        return reference;
    }
}
