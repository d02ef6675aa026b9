/*
 * Implements a press-activated intrinsic form. A press without the RAGNARIN effect spends
 * magicules, adds three MULTIPLY_TOTAL attribute modifiers under the shared RAGNARIN UUID, starts
 * a cooldown and applies the effect. A press with the effect present ends the form through
 * removeEffect. canTick keeps onTick running while the effect or the damage modifier remains.
 * onTick calls removeEffect when magicules run out, when an unmastered user's m_21223_ drops below
 * 11, or when the modifiers outlive the effect. removeEffect clears the effect and whichever
 * modifiers exist, so a later activation can add them again under the same id.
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

public class UltraRagnarinSkill extends Skill {
    /**
     * One fixed id is shared by all three modifiers; canTick, onTick and removeEffect find the
     * modifiers by it, so it must stay the same between activation and teardown.
     */
    public static final UUID RAGNARIN = UUID.fromString("8365ec3c-4e31-11ee-be56-0242ac120002");

    public UltraRagnarinSkill() {
        super(Skill.SkillType.INTRINSIC);
    }

    /**
     * Returning false keeps the form off the toggle path; it is started and ended by presses
     * handled in onPressed.
     */
    public boolean canBeToggled(ManasSkillInstance skill, LivingEntity entity) {
        return false;
    }

    /**
     * Only the effect is cleared here; for players, onTick later sees the damage modifier without
     * the effect and strips the remaining modifiers.
     */
    public void onToggleOff(ManasSkillInstance instance, LivingEntity entity) {
        entity.m_21195_(RrMobEffects.RAGNARIN.get());
    }


    /**
     * The cooldown is bypassed while the form is active, so a second press can end it during the
     * 600 cooldown that activation sets.
     */
    public boolean canIgnoreCoolDown(ManasSkillInstance instance, LivingEntity entity) {
        return entity.m_21023_(RrMobEffects.RAGNARIN.get());
    }

    @Override
    public ResourceLocation getSkillIcon()
    {
        return new ResourceLocation("tensura", "textures/skill/extra/magic_space_transform.png");
    }

    /**
     * The cost starts from level_3_magicule and is scaled by mastered_cost_reduction when
     * SUPER_RAGNARIN is mastered: with the defaults 5000 and 0.5 that gives 2500, otherwise 5000.
     */
    @Override
    public double magiculeCost(LivingEntity entity, ManasSkillInstance instance) {
        double base = RrConfig.INSTANCE.skillsConfig.level_3_magicule.get();

        if(SkillAPI.getSkillsFrom(entity).getSkill(SkillAPI.getSkillRegistry().getValue(RrSkills.SUPER_RAGNARIN)).get().isMastered(entity))
            return base * RrConfig.INSTANCE.skillsConfig.mastered_cost_reduction.get();

        return base;
    }

    @Override
    public int modes() {
        return 1;
    }

    @Override
    public void onPressed(ManasSkillInstance instance, LivingEntity entity) {
        // With the effect present, the press is a deactivation and does not check magicules.
        if(entity.m_21023_(RrMobEffects.RAGNARIN.get())){
            removeEffect(entity);
        }else{
            // Activation stops before any modifier is added when SkillHelper.outOfMagicule reports
            // true for this instance.
            if (SkillHelper.outOfMagicule(entity, instance)) return;

            AttributeInstance damage = entity.m_21051_(Attributes.f_22281_);
            AttributeInstance speed = entity.m_21051_(Attributes.f_22279_);
            AttributeInstance armor = entity.m_21051_(Attributes.f_22284_);

            // MULTIPLY_TOTAL scales the final attribute value by one plus the amount, so the
            // default level_3_damage of 0.5 makes attack 1.5 times its total.
            damage.m_22125_(new AttributeModifier(RAGNARIN, "FormAttack", RrConfig.INSTANCE.skillsConfig.level_3_damage.get(), AttributeModifier.Operation.MULTIPLY_TOTAL));
            speed.m_22125_(new AttributeModifier(RAGNARIN, "FormSpeed", RrConfig.INSTANCE.skillsConfig.level_3_speed.get(), AttributeModifier.Operation.MULTIPLY_TOTAL));
            armor.m_22125_(new AttributeModifier(RAGNARIN, "FormArmor", RrConfig.INSTANCE.skillsConfig.level_3_armor.get(), AttributeModifier.Operation.MULTIPLY_TOTAL));

            instance.setCoolDown(600);

            entity.m_21153_(entity.m_21233_());

            entity.m_9236_().m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), SoundEvents.f_215769_, SoundSource.PLAYERS, 1.0F, 1.0F);

            // The duration is 7200 ticks when mastered and 3600 otherwise, which at 20 ticks a
            // second is six or three minutes. The amplifier is 2, and the three false flags make
            // the effect not ambient, with no particles and no icon.
            entity.m_7292_(new MobEffectInstance(RrMobEffects.RAGNARIN.get(), this.isMastered(instance, entity) ? 7200 : 3600, 2, false, false, false));

            TensuraParticleHelper.addServerParticlesAroundSelf(entity, ParticleTypes.f_123812_);
            TensuraParticleHelper.spawnServerParticles(entity.f_19853_, TensuraParticles.PLASMA_FIRE.get(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 100, 0.08, 0.08, 0.08, 0.5, true);
        }
    }

    /**
     * Ticking goes on while either the effect or the damage modifier is present, so modifiers left
     * behind after the effect ends still reach onTick for removal.
     */
    @Override
    public boolean canTick(ManasSkillInstance instance, LivingEntity entity)
    {
        AttributeInstance damage = entity.m_21051_(Attributes.f_22281_);
        return entity.m_21023_(RrMobEffects.RAGNARIN.get()) || (damage != null && damage.m_22111_(RAGNARIN) != null);
    }

    @Override
    public void onTick(ManasSkillInstance instance, LivingEntity entity) {
        AttributeInstance damage = entity.m_21051_(Attributes.f_22281_);

        // While SUPER_RAGNARIN is mastered, every tick adds a mastery point and raises the
        // activatedTimes counter in the instance tag by one. The counter is read before
        // addMasteryPoint and written after it. This runs before the creative check, so it applies
        // to every entity.
        if(SkillAPI.getSkillsFrom(entity).getSkill(SkillAPI.getSkillRegistry().getValue(RrSkills.SUPER_RAGNARIN)).get().isMastered(entity)){
            CompoundTag tag = instance.getOrCreateTag();
            int time = tag.m_128451_("activatedTimes");
            this.addMasteryPoint(instance, entity);
            tag.m_128405_("activatedTimes", time + 1);
        }

        // Non-player entities skip both the upkeep and the modifier cleanup below.
        if(entity instanceof Player player) {
            // Creative and spectator players pay nothing and keep an active form; leftover modifiers
            // are stripped below.
            if ((player.m_7500_() || player.m_5833_()) && entity.m_21023_(RrMobEffects.RAGNARIN.get())) {
                return;
            }

            // The effect is gone but the damage modifier is still present, as after the effect
            // expires or after onToggleOff; the rest is stripped and upkeep is skipped.
            if(!entity.m_21023_(RrMobEffects.RAGNARIN.get()) && damage != null && damage.m_22111_(RAGNARIN) != null){
                removeEffect(entity);
                return;
            }

            TensuraPlayerCapability.getFrom(player).ifPresent((cap) -> {
                // Mastered users only need magicules to keep the form, while unmastered users also
                // take OUT_OF_ENERGY damage on every tick.
                if(isMastered(instance, entity)){
                    if (SkillHelper.outOfMagicule(entity, instance)) {
                        removeEffect(entity);
                    }
                }else{
                    if (SkillHelper.outOfMagicule(entity, instance)) {
                        removeEffect(entity);
                        return;
                    }
                    // With the default damage of 10, a tick deals damage only while m_21223_ is at
                    // least 11. Below that, the form ends instead of dealing damage.
                    if(entity.m_21223_() >= 11){
                        entity.m_6469_(TensuraDamageSources.OUT_OF_ENERGY, RrConfig.INSTANCE.skillsConfig.damage.get().floatValue());
                    }else{
                        removeEffect(entity);
                    }
                }
            });
        }
    }

    /**
     * Each removal first checks that its target is present, so with no effect and no modifiers
     * this call only plays the sound.
     */
    public void removeEffect(LivingEntity entity) {
        if(entity.m_21023_(RrMobEffects.RAGNARIN.get())) {
            entity.m_21195_(RrMobEffects.RAGNARIN.get());
        }

        AttributeInstance damage = entity.m_21051_(Attributes.f_22281_);
        AttributeInstance speed = entity.m_21051_(Attributes.f_22279_);
        AttributeInstance armor = entity.m_21051_(Attributes.f_22284_);

        if(damage != null && damage.m_22111_(RAGNARIN) != null)
            damage.m_22120_(RAGNARIN);

        if(speed != null && speed.m_22111_(RAGNARIN) != null)
            speed.m_22120_(RAGNARIN);

        if(armor != null && armor.m_22111_(RAGNARIN) != null)
            armor.m_22120_(RAGNARIN);

        // The sound plays on every call, including cleanup calls from onTick.
        entity.m_9236_().m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), SoundEvents.f_12318_, SoundSource.PLAYERS, 1, 1);
    }
}
