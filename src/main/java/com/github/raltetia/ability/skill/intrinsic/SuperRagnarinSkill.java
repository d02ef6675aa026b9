/*
 * Runs the same transformation flow as RagnarinSkill with level_2 config values and the RAGNARIN
 * effect at amplifier 1. It depends on the holder also owning the skill registered as
 * RrSkills.RAGNARIN: that skill's mastery lowers this one's magicule cost and decides whether
 * ticks add mastery here. Here the 600 cooldown is set when the form starts, and removeEffect sets
 * none. RagnarinSkill.onTick returns early for holders of SUPER_RAGNARIN, so for them upkeep and
 * cleanup come from this class's onTick. Both classes use the same effect and modifier UUID, so
 * either one's removal clears state the other added.
 */
package com.github.raltetia.ability.skill.intrinsic;

import com.github.manasmods.manascore.api.skills.ManasSkillInstance;
import com.github.manasmods.manascore.api.skills.SkillAPI;
import com.github.manasmods.tensura.ability.SkillHelper;
import com.github.manasmods.tensura.ability.skill.Skill;
import com.github.manasmods.tensura.capability.race.TensuraPlayerCapability;
import com.github.manasmods.tensura.client.particle.TensuraParticleHelper;
import com.github.manasmods.tensura.registry.particle.TensuraParticles;
import com.github.manasmods.tensura.util.damage.TensuraDamageSources;
import com.github.raltetia.config.RrConfig;
import com.github.raltetia.registry.effects.RrMobEffects;
import com.github.raltetia.registry.skill.RrSkills;

import java.util.UUID;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SuperRagnarinSkill extends Skill {
    /**
     * The same UUID as RagnarinSkill.RAGNARIN. Modifiers from either level are therefore found and
     * removed under one key.
     */
    public static final UUID RAGNARIN = UUID.fromString("8365ec3c-4e31-11ee-be56-0242ac120002");


    public SuperRagnarinSkill() {
        super(SkillType.INTRINSIC);
    }


    @Override
    public boolean canBeToggled(ManasSkillInstance instance, @NotNull LivingEntity entity) {
        return false;
    }

    @Override
    public void onToggleOff(ManasSkillInstance instance, @NotNull LivingEntity entity) {
        // Like RagnarinSkill, this drops only the effect and leaves the modifiers for onTick's
        // cleanup branch to strip.
        entity.m_21195_(RrMobEffects.RAGNARIN.get());
    }

    @Override
    public boolean canIgnoreCoolDown(ManasSkillInstance instance, @Nullable LivingEntity entity) {
        // While the form is active the cooldown is bypassed, so the cooldown set at activation
        // does not block the press that ends it.
        return entity.m_21023_(RrMobEffects.RAGNARIN.get());
    }

    @Override
    public @Nullable ResourceLocation getSkillIcon() {
        return new ResourceLocation("tensura", "textures/skill/extra/magic_space_transform.png");
    }

    @Override
    public double magiculeCost(LivingEntity entity, ManasSkillInstance instance) {
        double base = RrConfig.INSTANCE.skillsConfig.level_2_magicule.get();
        // Requires the holder to own the RrSkills.RAGNARIN skill, because the Optional is
        // unwrapped without a presence check. If that skill is mastered, a base of 100 with a
        // reduction factor of 0.5 costs 50.
        if(SkillAPI.getSkillsFrom(entity).getSkill(SkillAPI.getSkillRegistry().getValue(RrSkills.RAGNARIN)).get().isMastered(entity)){
            return base * RrConfig.INSTANCE.skillsConfig.mastered_cost_reduction.get();
        }
        return base;
    }

    @Override
    public int modes() {
        return 1;
    }

    @Override
    public void onPressed(ManasSkillInstance instance, LivingEntity entity) {
        if(!entity.m_21023_(RrMobEffects.RAGNARIN.get())) {



            // A failed magicule check returns before the modifiers, the cooldown or the effect are
            // applied.
            if (SkillHelper.outOfMagicule(entity, instance)) return;
            AttributeInstance damage = entity.m_21051_(Attributes.f_22281_);
            AttributeInstance speed = entity.m_21051_(Attributes.f_22279_);
            AttributeInstance armor = entity.m_21051_(Attributes.f_22284_);

            // MULTIPLY_TOTAL with the level_2 amounts. An amount of 1.0 doubles the final value,
            // for example 8 to 16.
            damage.m_22125_(new AttributeModifier(SuperRagnarinSkill.RAGNARIN, "FormAttack", RrConfig.INSTANCE.skillsConfig.level_2_damage.get(), AttributeModifier.Operation.MULTIPLY_TOTAL));
            speed.m_22125_(new AttributeModifier(SuperRagnarinSkill.RAGNARIN, "FormSpeed", RrConfig.INSTANCE.skillsConfig.level_2_speed.get(), AttributeModifier.Operation.MULTIPLY_TOTAL));
            armor.m_22125_(new AttributeModifier(SuperRagnarinSkill.RAGNARIN, "FormArmor", RrConfig.INSTANCE.skillsConfig.level_2_armor.get(), AttributeModifier.Operation.MULTIPLY_TOTAL));
            // The cooldown starts when the form is activated; canIgnoreCoolDown lets the ending
            // press through while the effect lasts.
            instance.setCoolDown(600);
            entity.m_21153_(entity.m_21233_());
            entity.m_9236_().m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), SoundEvents.f_215769_, SoundSource.PLAYERS, 1.0F, 1.0F);
            // Amplifier 1 distinguishes this level from RagnarinSkill's amplifier 0. The duration
            // still depends on this skill's own mastery: 7200 ticks if mastered, otherwise 3600.
            entity.m_7292_(new MobEffectInstance(RrMobEffects.RAGNARIN.get(), isMastered(instance, entity) ? 7200 : 3600, 1, false, false, false));
            TensuraParticleHelper.addServerParticlesAroundSelf(entity, ParticleTypes.f_123812_);
            TensuraParticleHelper.spawnServerParticles(entity.f_19853_, TensuraParticles.PLASMA_FIRE.get(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 100, 0.08, 0.08, 0.08, 0.5, true);

        }else{
            // The second press tears down the effect and modifiers but leaves the cooldown that
            // was set at activation.
            removeEffect(instance, entity);
        }
    }

    @Override
    public boolean canTick(ManasSkillInstance instance, LivingEntity entity) {
        AttributeInstance damage = entity.m_21051_(Attributes.f_22281_);
        // This is true while either the effect or the FormAttack modifier remains. Modifiers left
        // after expiry therefore still reach onTick's cleanup.
        return entity.m_21023_(RrMobEffects.RAGNARIN.get()) || damage != null && damage.m_22111_(RAGNARIN) != null;
    }

    @Override
    public void onTick(ManasSkillInstance instance, LivingEntity entity) {
        AttributeInstance damage = entity.m_21051_(Attributes.f_22281_);
        // Mastery and the activatedTimes counter advance only after the base RAGNARIN skill is
        // mastered. The same unguarded Optional unwrap applies here.
        if(SkillAPI.getSkillsFrom(entity).getSkill(SkillAPI.getSkillRegistry().getValue(RrSkills.RAGNARIN)).get().isMastered(entity)) {
            CompoundTag tag = instance.getOrCreateTag();
            int time = tag.m_128451_("activatedTimes");
            addMasteryPoint(instance, entity);
            tag.m_128405_("activatedTimes", time + 1);
        }
        if (entity instanceof Player player) {
            // Creative and spectator players pay nothing and are never forced out of an active form.
            if ((player.m_7500_() || player.m_5833_()) && entity.m_21023_(RrMobEffects.RAGNARIN.get())) {
                return;
            }
            // The effect is gone but a modifier is still attached, so stripping happens before any
            // upkeep is charged.
            if(!entity.m_21023_(RrMobEffects.RAGNARIN.get()) && damage != null && damage.m_22111_(RAGNARIN) != null) {
                removeEffect(instance, entity);
                return;
            }
            TensuraPlayerCapability.getFrom(player).ifPresent((cap) -> {
                // This checks mastery of this skill itself, not the base skill. When mastered, a
                // magicule shortfall is the only way upkeep ends the form.
                if(isMastered(instance, entity)) {
                    if(SkillHelper.outOfMagicule(entity, instance)) {
                        removeEffect(instance, entity);
                    }
                }else {

                    // A magicule shortfall exits before the damage step, so an unmastered holder
                    // is never damaged in the tick the form ends.
                    if (SkillHelper.outOfMagicule(entity, instance)) {removeEffect(instance, entity); return;}
                    // The same 11 threshold as RagnarinSkill. The form ends once m_21223_ drops
                    // below it instead of paying damage.
                    if (entity.m_21223_() >= 11.0F) {
                        entity.m_6469_(TensuraDamageSources.OUT_OF_ENERGY, RrConfig.INSTANCE.skillsConfig.damage.get().floatValue());
                    } else {
                        removeEffect(instance, entity);
                    }
                }
            });
        }
    }

    /**
     * Unlike RagnarinSkill.removeEffect, no cooldown is set here. Ending the form, whether by a
     * press or during upkeep, only strips the effect and modifiers and plays the sound.
     */
    public void removeEffect(ManasSkillInstance instance, @NotNull LivingEntity entity) {
        if(entity.m_21023_(RrMobEffects.RAGNARIN.get()))entity.m_21195_(RrMobEffects.RAGNARIN.get());
        AttributeInstance damage = entity.m_21051_(Attributes.f_22281_);
        AttributeInstance speed = entity.m_21051_(Attributes.f_22279_);
        AttributeInstance armor = entity.m_21051_(Attributes.f_22284_);
        if (damage != null && damage.m_22111_(RAGNARIN) != null) {
            damage.m_22120_(RAGNARIN);
        }

        if (speed != null && speed.m_22111_(RAGNARIN) != null) {
            speed.m_22120_(RAGNARIN);
        }

        if (armor != null && armor.m_22111_(RAGNARIN) != null) {
            armor.m_22120_(RAGNARIN);
        }
        entity.m_9236_().m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), SoundEvents.f_12318_, SoundSource.PLAYERS, 1.0F, 1.0F);
    }
}
