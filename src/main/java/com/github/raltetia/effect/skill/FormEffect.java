/*
 * Applies a levelled form effect to living entities. When the effect's modifiers are added
 * (m_6385_), a player's magicule and aura are set to the current MAX_MAGICULE and MAX_AURA
 * attribute values, the capability is synced and EP is updated, and from amplifier 1 up the two
 * flags on m_150110_() are switched on. m_6386_ switches those flags off again for the same
 * amplifiers. m_6742_ picks particles by amplifier tier, m_6584_ lets it run only on every fifth
 * duration value, and m_7048_ scales each modifier by the level.
 */
package com.github.raltetia.effect.skill;

import com.github.manasmods.tensura.capability.ep.TensuraEPCapability;
import com.github.manasmods.tensura.capability.race.TensuraPlayerCapability;
import com.github.manasmods.tensura.client.particle.TensuraParticleHelper;
import com.github.manasmods.tensura.effect.template.SkillMobEffect;
import com.github.manasmods.tensura.registry.attribute.TensuraAttributeRegistry;
import com.github.manasmods.tensura.registry.particle.TensuraParticles;

import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;

public class FormEffect extends SkillMobEffect {
    protected static final String RAGNARIN = "5r6fe67e-4a06-11ee-be56-0242ac120002";

    public FormEffect(MobEffectCategory pCategory, int pColor) {
        super(pCategory, pColor);
    }
    @Override
    public void m_6385_(LivingEntity pLivingEntity, AttributeMap pAttributeMap,int pAmplifier) {
        // The superclass call runs for every entity; only players go on to the refill and flag
        // steps below.
        super.m_6385_(pLivingEntity, pAttributeMap, pAmplifier);
        if (!(pLivingEntity instanceof Player player)) return;
        // Refill magicule and aura to their maximum values
        TensuraPlayerCapability.getFrom(player).ifPresent((capability) -> {
            // The maximum is read from the player's attribute value at this moment, not from a
            // stored number.
            double maxMagicule = player.m_21133_(TensuraAttributeRegistry.MAX_MAGICULE.get());
            capability.setMagicule(maxMagicule);
            double maxAura = player.m_21133_(TensuraAttributeRegistry.MAX_AURA.get());
            capability.setAura(maxAura);
        });
        // Sync and EP update run after the lambda, and they run even when the capability is absent
        // and nothing was set.
        TensuraPlayerCapability.sync(player);
        TensuraEPCapability.updateEP(player);
        if (pAmplifier >= 1) {
            // This return only skips the flag step; the refill and sync above have already
            // happened.
            if (player.m_7500_() || player.m_5833_()) return;
            // If f_35936_ is already true, the flags are left as they are and m_6885_ is not
            // called.
            if (player.m_150110_().f_35936_) return;
            player.m_150110_().f_35936_ = true;
            player.m_150110_().f_35935_ = true;
            player.m_6885_();
        }
    }

    public void m_6742_(LivingEntity entity, int pAmplifier) {
        // Three tiers: amplifier 0 shows plasma fire with purple sparks. Amplifier 1 swaps in ten
        // dark purple sparks one block above the entity's position. Any other value adds dark red
        // sparks plus two black lightning particles.
        if (pAmplifier == 0) {
            TensuraParticleHelper.addParticlesAroundSelf(entity, TensuraParticles.PLASMA_FIRE.get(), 3.0);
            TensuraParticleHelper.addParticlesAroundSelf(entity, TensuraParticles.PURPLE_LIGHTNING_SPARK.get(), 2.0);
        } else if (pAmplifier == 1){
            TensuraParticleHelper.addParticlesAroundSelf(entity, TensuraParticles.PLASMA_FIRE.get(), 3.0);
            TensuraParticleHelper.spawnServerParticles(entity.f_19853_, TensuraParticles.DARK_PURPLE_LIGHTNING_SPARK.get(), entity.m_20185_(), entity.m_20186_() + 1.0, entity.m_20189_(), 10, 0.08, 0.08, 0.08, 0.2, false);
        } else {
            TensuraParticleHelper.addParticlesAroundSelf(entity, TensuraParticles.PLASMA_FIRE.get(), 3.0);
            TensuraParticleHelper.spawnServerParticles(entity.f_19853_, TensuraParticles.DARK_RED_LIGHTNING_SPARK.get(), entity.m_20185_(), entity.m_20186_() + 1.0, entity.m_20189_(), 10, 0.08, 0.08, 0.08, 0.2, true);
            TensuraParticleHelper.spawnServerParticles(entity.f_19853_, TensuraParticles.BLACK_LIGHTNING_EFFECT.get(), entity.m_20185_(), entity.m_20186_() + 1.0, entity.m_20189_(), 2, 0.08, 0.08, 0.08, 0.2, true);
        }

    }

    @Override
    public void m_6386_(LivingEntity entity, AttributeMap pAttributeMap,int pAmplifier) {
        super.m_6386_(entity, pAttributeMap, pAmplifier);
        // Mirrors the flag step in m_6385_, with the same amplifier threshold and the same
        // m_7500_/m_5833_ exemption. It only clears the flags when f_35936_ is set at removal
        // time.
        if (pAmplifier >= 1 && entity instanceof Player player) {
            if (player.m_7500_() || player.m_5833_()) return;
            if (!player.m_150110_().f_35936_) return;
            player.m_150110_().f_35936_ = false;
            player.m_150110_().f_35935_ = false;
            player.m_6885_();
        }
    }

    public boolean m_6584_(int pDuration, int amplifier) {
        // Example: for pDuration 100 this returns true and for 98 it returns false, so m_6742_
        // runs on one duration value in five.
        return pDuration % 5 == 0;
    }

    public double m_7048_(int pAmplifier, AttributeModifier pModifier) {
        // Example: a modifier whose m_22218_() is 2.0 gives 2.0 at amplifier 0 and 6.0 at
        // amplifier 2.
        return pModifier.m_22218_() * (pAmplifier + 1);
    }
}
