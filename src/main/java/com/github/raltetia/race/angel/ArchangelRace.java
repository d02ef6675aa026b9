/*
 * Second angel stage, reached from ANGEL. It has higher fixed stats with equal ends on both
 * resource ranges, spiritual health values, evolution rewards of 70000 aura and 30000 mana, and an
 * isSpiritual flag. Awakening still resolves to SERAPHIM through AngelRace, which is now also the
 * default target, and harvest festival gives null. Progress toward evolving is measured by base EP
 * alone.
 */
package com.github.raltetia.race.angel;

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

public class ArchangelRace extends AngelRace {

    public ArchangelRace() {
        // Calls AngelRace's one-argument constructor; SeraphimRace and OphanimRace add no
        // constructor, so they get EASY through this one.
        super(Difficulty.EASY);
    }

    @Override
    public double getBaseHealth() { return 100.0D; }

    @Override
    public double getBaseAttackDamage() { return 2.0D; }

    @Override
    public double getBaseAttackSpeed() { return 4.2D; }

    @Override
    public double getJumpHeight() { return JumpPowerHelper.defaultPlayer(1D); }

    @Override
    public double getSprintSpeed() { return 0.5D; }

    public double getAdditionalSpiritualHealth() { return 30D; }

    public double getSpiritualHealthMultiplier() { return 2.5D; }

    @Override
    public Pair<Double, Double> getBaseAuraRange() { return Pair.of(140000.0D, 140000.0D); }

    @Override
    public Pair<Double, Double> getBaseMagiculeRange() { return Pair.of(60000.0D, 60000.0D); }

    @Override
    public Race getDefaultEvolution() {
        return TensuraRaces.RACE_REGISTRY.get().getValue(RrRaces.SERAPHIM);
    }

    @Override
    public @Nullable Race getHarvestFestivalEvolution() { return null; }

    @Override
    public List<Race> getNextEvolutions() {
        List<Race> list = new ArrayList<>();
        list.add(TensuraRaces.RACE_REGISTRY.get().getValue(RrRaces.SERAPHIM));
        list.add(TensuraRaces.RACE_REGISTRY.get().getValue(RrRaces.FALLEN_ARCHANGEL));
        return list;
    }

    public List<Race> getPreviousEvolutions() {
        List<Race> list = new ArrayList<>();
        list.add(TensuraRaces.RACE_REGISTRY.get().getValue(RrRaces.ANGEL));
        return list;
    }

    public double getEvolutionPercentage(Player player){
        // Example: base EP 50000 with epToEnlightened 100000 gives 50.0. There is no cap, so EP
        // past the threshold reports more than 100.
        return TensuraPlayerCapability.getBaseEP(player) * 100 / TensuraConfig.INSTANCE.racesConfig.epToEnlightened.get();
    }

    @Override
    public double getAuraEvolutionReward(){
        return 70000D;
    }

    @Override
    public double getManaEvolutionReward(){
        return 30000D;
    }

    public boolean isSpiritual() {
        return true;
    }

    @Override
    public List<TensuraSkill> getIntrinsicSkills() {
        List<TensuraSkill> list = super.getIntrinsicSkills();
        // Appended after the base and angelSkills entries from super, so an Archangel holds both
        // config lists.
        RrConfig.INSTANCE.racesConfig.archangelSkills.get().forEach((skill) -> list.add((TensuraSkill) SkillAPI.getSkillRegistry().getValue(new ResourceLocation(skill))));
        return list;
    }
}
