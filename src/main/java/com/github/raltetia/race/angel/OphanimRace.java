/*
 * Fourth angel stage, reached from SERAPHIM, with the largest fixed stats here and equal million
 * ends on both ranges. Its only listed next evolution is DEMONIC_OPHANIM. Progress is counted from
 * base EP against epToDivine alone, which is why its requirement list shows only the EP line. It
 * is marked divine and, through ArchangelRace, still spiritual.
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

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

import org.jetbrains.annotations.Nullable;

/**
 * Last angel stage here. It keeps Seraphim's additional spiritual health 50 and the 300000
 * rewards, since neither is overridden; as the last stage it has no default or awakening evolution.
 */
public class OphanimRace extends SeraphimRace {

    @Override
    public double getBaseHealth() { return 6000.0D; }

    @Override
    public double getBaseAttackDamage() { return 4.0D; }

    @Override
    public double getBaseAttackSpeed() { return 5.0D; }

    /**
     * Jump passes 3 to JumpPowerHelper.defaultPlayer, one more than Seraphim's 2 and two more than
     * Archangel's 1.
     */
    @Override
    public double getJumpHeight() { return JumpPowerHelper.defaultPlayer(3D); }

    @Override
    public double getSprintSpeed() { return 1.2D; }

    @Override
    public double getSpiritualHealthMultiplier() { return 6.0D; }

    @Override
    public Pair<Double, Double> getBaseAuraRange() { return Pair.of(1000000.0D, 1000000.0D); }

    @Override
    public Pair<Double, Double> getBaseMagiculeRange() { return Pair.of(1000000.0D, 1000000.0D); }

    @Override
    public @Nullable Race getDefaultEvolution() { return null; }

    @Override
    public @Nullable Race getAwakeningEvolution() { return null; }

    @Override
    public List<Race> getNextEvolutions() {
        List<Race> list = new ArrayList<>();
        // A single entry, replacing Seraphim's pair of OPHANIM and CORRUPTED_SERAPHIM.
        list.add(TensuraRaces.RACE_REGISTRY.get().getValue(RrRaces.DEMONIC_OPHANIM));
        return list;
    }

    @Override
    public List<Race> getPreviousEvolutions() {
        List<Race> list = new ArrayList<>();
        list.add(TensuraRaces.RACE_REGISTRY.get().getValue(RrRaces.SERAPHIM));
        return list;
    }

    @Override
    public double getEvolutionPercentage(Player player) {
        // Example: base EP 250000 with epToDivine 1000000 gives 25.0. Unlike the Seraphim formula,
        // this has no cap and no boss-kill half.
        return TensuraPlayerCapability.getBaseEP(player) * 100 / TensuraConfig.INSTANCE.racesConfig.epToDivine.get();
    }

    public boolean isDivine() {
        return true;
    }

    @Override
    public List<TensuraSkill> getIntrinsicSkills() {
        // super runs the Seraphim, Archangel and Angel steps first, so this list holds the base
        // skills plus all four config lists in stage order.
        List<TensuraSkill> list = super.getIntrinsicSkills();
        RrConfig.INSTANCE.racesConfig.ophanimSkills.get().forEach((skill) -> {
            list.add((TensuraSkill) SkillAPI.getSkillRegistry().getValue(new ResourceLocation(skill)));
        });
        return list;
    }

    @Override
    public List<Component> getRequirementsForRendering() {
        // Replaces Seraphim's two keys with the EP key only, matching the formula above.
        List<Component> list = new ArrayList<>();
        list.add(Component.m_237115_("tensura.evolution_menu.ep_requirement"));
        return list;
    }
}
