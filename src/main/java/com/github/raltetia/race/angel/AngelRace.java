/*
 * Defines the first angel race stage: fixed base stats, aura and magicule ranges, evolution
 * targets looked up in the race registry by RrRaces keys, and intrinsic skills extended from
 * config. ArchangelRace, SeraphimRace and OphanimRace extend it in a chain, each overriding stats
 * and targets. Each getIntrinsicSkills calls super first, so skills build up stage by stage.
 * raceAbility toggles the two flags on m_150110_() and plays a sound, and
 * getElementalSpiritsChance raises the chance for light spirits.
 */
package com.github.raltetia.race.angel;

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

public class AngelRace extends Race {

    public AngelRace(){
        super(Race.Difficulty.EASY);
    }

    /**
     * Lets subclasses choose the difficulty; the no-argument constructor above passes EASY.
     */
    public AngelRace(Difficulty difficulty) {
        super(difficulty);
    }

    public double getBaseHealth() {return 20.0D;}

    public float getPlayerSize() {return 2.0F;}

    public double getBaseAttackDamage() {return 1.0D;}

    public double getBaseAttackSpeed() {return 4.0D;}

    public double getKnockbackResistance() {return 0.0D;}

    public double getJumpHeight() {return JumpPowerHelper.defaultPlayer();}

    public double getMovementSpeed() {return 0.1D;}

    public double getSprintSpeed() {return 0.13D;}

    /**
     * Later stages pass equal ends, but this range spreads from 1200 to 1500, and magicule spreads
     * from 500 to 800.
     */
    public Pair<Double, Double> getBaseAuraRange() {return Pair.of(1200.0D, 1500.0D);}

    public Pair<Double, Double> getBaseMagiculeRange() {return Pair.of(500.0D, 800.0D);}

    public @Nullable Race getDefaultEvolution() {
        return TensuraRaces.RACE_REGISTRY.get().getValue(RrRaces.ARCHANGEL);
    }

    /**
     * Awakening skips ARCHANGEL and goes straight to SERAPHIM, while default and harvest festival
     * both lead to ARCHANGEL.
     */
    public @Nullable Race getAwakeningEvolution() {
        return TensuraRaces.RACE_REGISTRY.get().getValue(RrRaces.SERAPHIM);
    }

    public @Nullable Race getHarvestFestivalEvolution() {
        return TensuraRaces.RACE_REGISTRY.get().getValue(RrRaces.ARCHANGEL);
    }

    public List<Race> getNextEvolutions() {
        // A new list is built on each call, in the order ARCHANGEL then FALLEN_ANGEL.
        List<Race> list = new ArrayList<>();
        list.add(TensuraRaces.RACE_REGISTRY.get().getValue(RrRaces.ARCHANGEL));
        list.add(TensuraRaces.RACE_REGISTRY.get().getValue(RrRaces.FALLEN_ANGEL));
        return list;
    }

    @Override
    public List<TensuraSkill> getIntrinsicSkills() {
        List<TensuraSkill> list = super.getIntrinsicSkills();
        RrConfig.INSTANCE.racesConfig.angelSkills.get().forEach((skill) -> {
            // Each config string becomes a ResourceLocation; a registry entry that is not a
            // TensuraSkill throws ClassCastException at this cast.
            list.add((TensuraSkill) SkillAPI.getSkillRegistry().getValue(new ResourceLocation(skill)));
        });
        return list;
    }

    // Toggles flight for players outside creative and spectator mode
    public void raceAbility(Player entity) {
        if (!entity.m_5833_() && !entity.m_7500_()){
            Level level = entity.m_9236_();
            // f_35936_ decides the direction, and both flags are always written to the same value;
            // the same sound plays either way.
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

    @Override
    public double getElementalSpiritsChance(MagicElemental element, SpiritualMagic.SpiritLevel spiritLevel) {
        if (element.equals(MagicElemental.LIGHT))
            return spiritLevel.equals(SpiritualMagic.SpiritLevel.LESSER) ? 100.0D : super.getElementalSpiritsChance(element, spiritLevel) * 2.0D;
        else return super.getElementalSpiritsChance(element, spiritLevel);
    }
}
