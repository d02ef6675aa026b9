// Stand-in for Tensura's TensuraMobDropItems: the demon essence item.
package com.github.manasmods.tensura.registry.items;

import java.util.function.Supplier;

import net.minecraft.world.item.Item;

public class TensuraMobDropItems {
    private static final Item ESSENCE = new Item("item.tensura.demon_essence");
    public static final Supplier<Item> DEMON_ESSENCE = () -> ESSENCE;
}
