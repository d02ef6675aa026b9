/*
 * Implements a pressable transformation. When the RAGNARIN effect is absent and magicules suffice,
 * a press attaches three MULTIPLY_TOTAL attribute modifiers sharing the RAGNARIN UUID, plays a
 * sound, applies the effect and spawns particles. A press while the effect is present calls
 * removeEffect instead. canTick keeps onTick running while the effect or the FormAttack modifier
 * remains, and onTick adds mastery, counts ticks and charges upkeep until it fails. removeEffect
 * is where pressing and every failed upkeep check end the form, and it sets a 600 cooldown.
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

public class RagnarinSkill extends Skill {
    /**
     * Keys all three modifiers, and canTick, onTick and removeEffect find them by this value.
     * SuperRagnarinSkill declares the same string, so lookups and removals here also act on
     * modifiers it added.
     */
    public static final UUID RAGNARIN = UUID.fromString("8365ec3c-4e31-11ee-be56-0242ac120002");


    public RagnarinSkill() {
        super(SkillType.INTRINSIC);
    }


    /**
     * Returning false means the form is never a toggle: both starting and ending go through
     * onPressed.
     */
    @Override
    public boolean canBeToggled(ManasSkillInstance instance, @NotNull LivingEntity entity) {
        return false;
    }

    @Override
    public void onToggleOff(ManasSkillInstance instance, @NotNull LivingEntity entity) {
        // Drops only the effect and leaves the modifiers in place. They keep canTick true, and for
        // a player without SUPER_RAGNARIN the next onTick pass finds the modifier without the
        // effect and calls removeEffect.
        entity.m_21195_(RrMobEffects.RAGNARIN.get());
    }

    @Override
    public boolean canIgnoreCoolDown(ManasSkillInstance instance, @Nullable LivingEntity entity) {
        // While the form is active the cooldown is bypassed, so pressing again to end it is not
        // blocked by the 600 cooldown.
        return entity.m_21023_(RrMobEffects.RAGNARIN.get());
    }

    @Override
    public @Nullable ResourceLocation getSkillIcon() {
        return new ResourceLocation("tensura", "textures/skill/extra/magic_space_transform.png");
    }

    @Override
    public double magiculeCost(LivingEntity entity, ManasSkillInstance instance) {
        // A flat configured cost that mastery does not change, unlike SuperRagnarinSkill's reduced
        // cost.
        return RrConfig.INSTANCE.skillsConfig.level_1_magicule.get();
    }

    @Override
    public int modes() {
        return 1;
    }

    @Override
    public void onPressed(ManasSkillInstance instance, LivingEntity entity) {
        // Branches on whether the effect is present, so one key both starts and ends the form.
        if(!entity.m_21023_(RrMobEffects.RAGNARIN.get())) {



            // Returns before any modifier is added, so a press without enough magicules changes
            // nothing.
            if (SkillHelper.outOfMagicule(entity, instance)) return;
            AttributeInstance damage = entity.m_21051_(Attributes.f_22281_);
            AttributeInstance speed = entity.m_21051_(Attributes.f_22279_);
            AttributeInstance armor = entity.m_21051_(Attributes.f_22284_);

            // MULTIPLY_TOTAL scales the final value by (1 + amount): an amount of 0.5 turns 10
            // into 15. All three modifiers use the RAGNARIN UUID so removeEffect can find them.
            damage.m_22125_(new AttributeModifier(RagnarinSkill.RAGNARIN, "FormAttack", RrConfig.INSTANCE.skillsConfig.level_1_damage.get(), AttributeModifier.Operation.MULTIPLY_TOTAL));
            speed.m_22125_(new AttributeModifier(RagnarinSkill.RAGNARIN, "FormSpeed", RrConfig.INSTANCE.skillsConfig.level_1_speed.get(), AttributeModifier.Operation.MULTIPLY_TOTAL));
            armor.m_22125_(new AttributeModifier(RagnarinSkill.RAGNARIN, "FormArmor", RrConfig.INSTANCE.skillsConfig.level_1_armor.get(), AttributeModifier.Operation.MULTIPLY_TOTAL));

            entity.m_21153_(entity.m_21233_());
            entity.m_9236_().m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), SoundEvents.f_215769_, SoundSource.PLAYERS, 1.0F, 1.0F);
            // The duration doubles once mastered, from 3600 to 7200 ticks. Amplifier 0 marks this
            // level; SuperRagnarinSkill applies amplifier 1 to the same effect.
            entity.m_7292_(new MobEffectInstance(RrMobEffects.RAGNARIN.get(), isMastered(instance, entity) ? 7200 : 3600, 0, false, false, false));
            TensuraParticleHelper.addServerParticlesAroundSelf(entity, ParticleTypes.f_123812_);
            TensuraParticleHelper.spawnServerParticles(entity.f_19853_, TensuraParticles.PLASMA_FIRE.get(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 100, 0.08, 0.08, 0.08, 0.5, true);

        }else{
            removeEffect(instance, entity);
        }
    }

    @Override
    public boolean canTick(ManasSkillInstance instance, LivingEntity entity) {
        AttributeInstance damage = entity.m_21051_(Attributes.f_22281_);
        // && binds tighter than ||, so this is: effect present, or the FormAttack modifier still
        // attached. The second case keeps ticking after the effect expires so onTick can strip
        // leftover modifiers.
        return entity.m_21023_(RrMobEffects.RAGNARIN.get()) || damage != null && damage.m_22111_(RAGNARIN) != null;
    }

    @Override
    public void onTick(ManasSkillInstance instance, LivingEntity entity) {
        AttributeInstance damage = entity.m_21051_(Attributes.f_22281_);
        CompoundTag tag = instance.getOrCreateTag();
        int time = tag.m_128451_("activatedTimes");
        // Mastery and the activatedTimes counter advance on every tick canTick allows, before any
        // of the exits below.
        addMasteryPoint(instance, entity);
        tag.m_128405_("activatedTimes", time + 1);
        // Holders of SUPER_RAGNARIN skip all upkeep and cleanup here, so this class never charges
        // them or ends their form.
        if (SkillAPI.getSkillsFrom(entity).getSkill(SkillAPI.getSkillRegistry().getValue(RrSkills.SUPER_RAGNARIN)).isPresent()) return;
        // Non-player entities only gain mastery and the counter. Nothing here charges them or ends
        // their form.
        if (entity instanceof Player player) {
            // Creative and spectator players pay nothing and are never forced out of an active form.
            if ((player.m_7500_() || player.m_5833_()) && entity.m_21023_(RrMobEffects.RAGNARIN.get())) {
                return;
            }
            // The effect has expired but the modifiers remain, so teardown runs before any cost is
            // charged.
            if(!entity.m_21023_(RrMobEffects.RAGNARIN.get()) && damage != null && damage.m_22111_(RAGNARIN) != null) {
                removeEffect(instance, entity);
                return;
            }
            // Upkeep only runs when the player capability is present. The capability value itself
            // is not read.
            TensuraPlayerCapability.getFrom(player).ifPresent((cap) -> {
                // Mastered holders pay only magicules each tick and take no damage.
                if(isMastered(instance, entity)) {
                    if(SkillHelper.outOfMagicule(entity, instance)) {
                        removeEffect(instance, entity);
                    }
                }else {

                    // Unmastered holders pay magicules first. A shortfall ends the form before the
                    // damage step.
                    if (SkillHelper.outOfMagicule(entity, instance)) {removeEffect(instance, entity); return;}
                    // The form is paid for in damage only while m_21223_ reads at least 11. At 12
                    // with a configured damage of 2, the entity takes 2; at 10.5 the form ends
                    // instead.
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
     * Each removal is guarded by a presence check. A call with nothing active still sets the
     * cooldown and plays the sound.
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
        // Set on every exit path, including cleanup triggered from onTick after the effect has
        // simply expired.
        instance.setCoolDown(600);
        entity.m_9236_().m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), SoundEvents.f_12318_, SoundSource.PLAYERS, 1.0F, 1.0F);
    }
}
