/*
 * Defines the elemental race, which SpiritRace lists as its previous stage, along with the
 * behaviour that SpiritRace, FairyRace and DivineFairyRace inherit. That behaviour is small base
 * stats, spiritual and majin flags, a flight toggle as the race ability and a fourfold elemental
 * spirit chance. The default and harvest festival evolutions go to the spirit race, and awakening
 * goes straight to the fairy race. getNextEvolutions lists only the spirit race. Intrinsic skills
 * append config-listed ids to the base Race list, and each subclass appends its own list after
 * calling this one.
 */
package com.github.raltetia.race.elemental;

import com.github.manasmods.manascore.api.skills.SkillAPI;
import com.github.manasmods.tensura.ability.TensuraSkill;
import com.github.manasmods.tensura.ability.magic.MagicElemental;
import com.github.manasmods.tensura.ability.magic.spiritual.SpiritualMagic;
import com.github.manasmods.tensura.race.Race;
import com.github.manasmods.tensura.registry.race.TensuraRaces;
import com.github.manasmods.tensura.util.JumpPowerHelper;
import com.github.raltetia.config.RrConfig;
import com.github.raltetia.registry.race.RrRaces;
import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class ElementalRace extends Race {
    /**
     * The no-argument constructor fixes difficulty at EASY. The second lets a subclass pass its
     * own difficulty, which SpiritRace uses.
     */
    public ElementalRace() {
        super(Race.Difficulty.EASY);
    }

    public ElementalRace(Difficulty difficulty) {
        super(difficulty);
    }

    public double getBaseHealth() {
        return 20.0;
    }

    public float getPlayerSize() {
        return 0.5F;
    }

    public double getBaseAttackDamage() {
        return 1.0;
    }

    public double getBaseAttackSpeed() {
        return 4.0;
    }

    public double getKnockbackResistance() {
        return 0.0;
    }

    public double getJumpHeight() {
        return JumpPowerHelper.defaultPlayer();
    }

    public double getMovementSpeed() {
        return 0.1;
    }

    public double getSprintSpeed() {
        return 0.13;
    }

    /**
     * Each pair here has two different values: 2000.0 and 3000.0 for aura, and 5000.0 and 6000.0
     * for magicules below. The later stages use equal values instead.
     */
    public Pair<Double, Double> getBaseAuraRange() {
        return Pair.of(2000.0, 3000.0);
    }

    public Pair<Double, Double> getBaseMagiculeRange() {
        return Pair.of(5000.0, 6000.0);
    }

    @Nullable
    public Race getDefaultEvolution() {
        return TensuraRaces.RACE_REGISTRY.get().getValue(RrRaces.SPIRIT);
    }

    @Nullable
    public Race getAwakeningEvolution() {
        // Awakening skips the spirit stage and points directly at the fairy race, which is also
        // SpiritRace's default evolution.
        return TensuraRaces.RACE_REGISTRY.get().getValue(RrRaces.FAIRY);
    }

    @Nullable
    public Race getHarvestFestivalEvolution() {
        // SpiritRace overrides this with null, and its subclasses inherit that null, so this
        // harvest festival path exists only for this race.
        return TensuraRaces.RACE_REGISTRY.get().getValue(RrRaces.SPIRIT);
    }

    /**
     * Only the spirit race is listed; the fairy race reached by awakening is not in this list.
     */
    public List<Race> getNextEvolutions() {
        List<Race> list = new ArrayList<>();
        list.add(TensuraRaces.RACE_REGISTRY.get().getValue(RrRaces.SPIRIT));
        return list;
    }

    /**
     * The base Race list comes first. Each elementalSkills id is then parsed as a
     * ResourceLocation, looked up in the skill registry and cast to TensuraSkill. Because each
     * subclass starts from super, these skills appear in all later stages too.
     */
    public List<TensuraSkill> getIntrinsicSkills() {
        List<TensuraSkill> list = super.getIntrinsicSkills();
        RrConfig.INSTANCE.racesConfig.elementalSkills.get().forEach((skill) -> {
            list.add((TensuraSkill) SkillAPI.getSkillRegistry().getValue(new ResourceLocation(skill)));
        });
        return list;
    }

    // Toggles flight for players outside spectator and creative mode
    public void raceAbility(Player entity) {
        if (!entity.m_5833_() && !entity.m_7500_()) {
            Level level = entity.m_9236_();
            // The current value of f_35936_ picks the branch, and both branches then write
            // f_35936_ and f_35935_ to the same value. After each call the two flags are equal and
            // flipped. m_6885_() follows each write, and the same sound plays at the player's
            // position either way.
            if (entity.m_150110_().f_35936_) {
                entity.m_150110_().f_35936_ = false;
                entity.m_150110_().f_35935_ = false;
                entity.m_6885_();
                level.m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), SoundEvents.f_11887_, SoundSource.PLAYERS, 1.0F, 1.0F);
            } else {
                entity.m_150110_().f_35936_ = true;
                entity.m_150110_().f_35935_ = true;
                entity.m_6885_();
                level.m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), SoundEvents.f_11887_, SoundSource.PLAYERS, 1.0F, 1.0F);
            }

        }
    }

    public boolean isSpiritual() {
        return true;
    }

    public boolean isMajin() {
        return true;
    }

    @Override
    public double getElementalSpiritsChance(MagicElemental elemental, SpiritualMagic.SpiritLevel level){
        // Scales whatever the base Race returns for this element and spirit level by four, so a
        // base of 0.05 becomes 0.2. Nothing here caps the product, and all subclasses inherit this
        // factor.
        return 4 * super.getElementalSpiritsChance(elemental,  level);
    }
}
