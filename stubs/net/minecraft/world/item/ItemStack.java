// Stand-in for Minecraft's ItemStack: one item and its shown name.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;

public record ItemStack(Item item) {
    public Component m_41611_() {
        return Component.m_237115_(item.getDescriptionId());
    }
}
