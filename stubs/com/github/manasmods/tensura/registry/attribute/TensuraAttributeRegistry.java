// Stand-in for Tensura's TensuraAttributeRegistry: the maximum magicule and aura attributes.
package com.github.manasmods.tensura.registry.attribute;

import java.util.function.Supplier;

import net.minecraft.world.entity.ai.attributes.Attribute;

public class TensuraAttributeRegistry {
    private static final Attribute MAGICULE = new Attribute("tensura.max_magicule", 100.0D);
    private static final Attribute AURA = new Attribute("tensura.max_aura", 100.0D);
    public static final Supplier<Attribute> MAX_MAGICULE = () -> MAGICULE;
    public static final Supplier<Attribute> MAX_AURA = () -> AURA;
}
