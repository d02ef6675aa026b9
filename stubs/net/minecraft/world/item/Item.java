// Stand-in for Minecraft's Item: an item known by its translation key.
package net.minecraft.world.item;

public class Item {
    private final String descriptionId;

    public Item(String descriptionId) {
        this.descriptionId = descriptionId;
    }

    public String getDescriptionId() {
        return descriptionId;
    }

    public ItemStack m_7968_() {
        return new ItemStack(this);
    }
}
