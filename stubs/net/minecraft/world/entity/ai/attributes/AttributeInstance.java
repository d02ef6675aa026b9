// Stand-in for Minecraft's AttributeInstance: a base value and the modifiers on it, by UUID.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class AttributeInstance {
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();
    private double baseValue;

    public AttributeInstance(Attribute attribute) {
        this.baseValue = attribute.defaultValue();
    }

    public void setBaseValue(double baseValue) {
        this.baseValue = baseValue;
    }

    public void m_22125_(AttributeModifier modifier) {
        if (modifiers.containsKey(modifier.getId())) {
            throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        }
        modifiers.put(modifier.getId(), modifier);
    }

    public AttributeModifier m_22111_(UUID id) {
        return modifiers.get(id);
    }

    public void m_22120_(UUID id) {
        modifiers.remove(id);
    }

    public double getValue() {
        double value = baseValue;
        double multiplyBase = 1.0D;
        double multiplyTotal = 1.0D;
        for (AttributeModifier modifier : modifiers.values()) {
            switch (modifier.getOperation()) {
                case ADDITION -> value += modifier.m_22218_();
                case MULTIPLY_BASE -> multiplyBase += modifier.m_22218_();
                case MULTIPLY_TOTAL -> multiplyTotal *= 1.0D + modifier.m_22218_();
            }
        }
        // Not clamped here, unlike Minecraft, which sanitizes a ranged attribute's result to its
        // bounds.
        return value * multiplyBase * multiplyTotal;
    }
}
