// Stand-in for Minecraft's LivingEntity: attributes, health and effects as real state.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    private final AttributeMap attributes;
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private float health;

    public LivingEntity(Level level, Attribute... attributes) {
        super(level);
        this.attributes = new AttributeMap(attributes);
        this.health = m_21233_();
    }

    public AttributeInstance m_21051_(Attribute attribute) {
        return attributes.getInstance(attribute);
    }

    public double m_21133_(Attribute attribute) {
        return m_21051_(attribute).getValue();
    }

    public float m_21223_() {
        return health;
    }

    public void m_21153_(float health) {
        this.health = Math.max(0.0F, Math.min(health, m_21233_()));
    }

    public float m_21233_() {
        return (float) m_21133_(Attributes.f_22276_);
    }

    /**
     * Here the damage always lands in full and the source is ignored, unlike Minecraft, where
     * armor and invulnerability apply.
     */
    public boolean m_6469_(DamageSource source, float amount) {
        m_21153_(health - amount);
        return true;
    }

    public boolean m_7292_(MobEffectInstance instance) {
        // The new instance replaces any of the same effect outright, unlike Minecraft, which
        // merges and keeps the longer or stronger one.
        effects.put(instance.getEffect(), instance);
        instance.getEffect().m_6385_(this, attributes, instance.getAmplifier());
        return true;
    }

    public boolean m_21023_(MobEffect effect) {
        return effects.containsKey(effect);
    }

    public MobEffectInstance getEffect(MobEffect effect) {
        return effects.get(effect);
    }

    public boolean m_21195_(MobEffect effect) {
        MobEffectInstance instance = effects.remove(effect);
        if (instance == null) return false;
        effect.m_6386_(this, attributes, instance.getAmplifier());
        return true;
    }

    /**
     * The host's tick: each effect ticks, and one that ran out is removed.
     */
    public void tick() {
        for (MobEffectInstance instance : new ArrayList<>(effects.values())) {
            if (!instance.tick(this)) m_21195_(instance.getEffect());
        }
    }
}
