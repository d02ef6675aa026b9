/*
 * Defines the spirit race, listed after the elemental race and before the fairy race, with stats
 * and ranges raised over ElementalRace. The default evolution goes to the fairy race, as the
 * inherited awakening evolution already does. The harvest festival path is cut off with null for
 * this race and its subclasses. Progress is base EP measured against the epToEnlightened setting,
 * and intrinsic skills add the spiritSkills list to the elemental ones.
 */
package com.github.raltetia.race.elemental;

import com.github.manasmods.manascore.api.skills.SkillAPI;
import com.github.manasmods.tensura.ability.TensuraSkill;
import com.github.manasmods.tensura.capability.race.TensuraPlayerCapability;
import com.github.manasmods.tensura.config.TensuraConfig;
import com.github.manasmods.tensura.race.Race;
import com.github.manasmods.tensura.registry.race.TensuraRaces;
import com.github.manasmods.tensura.util.JumpPowerHelper;
import com.github.raltetia.config.RrConfig;
import com.github.raltetia.registry.race.RrRaces;
import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

import org.jetbrains.annotations.Nullable;

public class SpiritRace extends ElementalRace {
    /**
     * Passes EASY through the ElementalRace constructor that takes a difficulty, the same value
     * the no-argument one would use.
     */
    public SpiritRace(){
        super(Difficulty.EASY);
    }
    public double getBaseHealth() {
        return 100.0;
    }

    public double getBaseAttackDamage() {
        return 2.0;
    }

    public double getBaseAttackSpeed() {
        return 4.2;
    }

    public double getJumpHeight() {
        return JumpPowerHelper.defaultPlayer(1.0);
    }

    public double getSprintSpeed() {
        return 0.5;
    }

    /**
     * Spiritual health here is a flat 30.0 plus a multiplier of 3.0. FairyRace raises the flat
     * part to 50.0, and DivineFairyRace raises the multiplier to 6.0.
     */
    public double getAdditionalSpiritualHealth() {
        return 30.0;
    }

    public double getSpiritualHealthMultiplier() {
        return 3.0;
    }

    public Pair<Double, Double> getBaseAuraRange() {
        return Pair.of(60000.0, 60000.0);
    }

    public Pair<Double, Double> getBaseMagiculeRange() {
        return Pair.of(140000.0, 140000.0);
    }

    public Race getDefaultEvolution() {
        return TensuraRaces.RACE_REGISTRY.get().getValue(RrRaces.FAIRY);
    }

    @Nullable
    public Race getHarvestFestivalEvolution() {
        return null;
    }

    public List<Race> getNextEvolutions() {
        List<Race> list = new ArrayList<>();
        list.add(TensuraRaces.RACE_REGISTRY.get().getValue(RrRaces.FAIRY));
        return list;
    }

    public List<Race> getPreviousEvolutions() {
        List<Race> list = new ArrayList<>();
        list.add(TensuraRaces.RACE_REGISTRY.get().getValue(RrRaces.ELEMENTAL));
        return list;
    }

    /**
     * Not clamped: with epToEnlightened at 140000, 70000 base EP gives 50.0 and 280000 gives
     * 200.0.
     */
    public double getEvolutionPercentage(Player player) {
        return TensuraPlayerCapability.getBaseEP(player) * 100.0 / TensuraConfig.INSTANCE.racesConfig.epToEnlightened.get();
    }

    /**
     * The result is the base and elemental skills, followed by each spiritSkills id parsed, looked
     * up and cast as in ElementalRace.
     */
    public List<TensuraSkill> getIntrinsicSkills() {
        List<TensuraSkill> list = super.getIntrinsicSkills();
        RrConfig.INSTANCE.racesConfig.spiritSkills.get().forEach((skill) -> {
            list.add((TensuraSkill) SkillAPI.getSkillRegistry().getValue(new ResourceLocation(skill)));
        });
        return list;
    }
}
