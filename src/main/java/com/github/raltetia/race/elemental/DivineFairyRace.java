/*
 * Describes the divine fairy race, a FairyRace subclass with higher combat stats and ranges. It
 * keeps the inherited flight toggle, spiritual and majin flags, movement speed, size and fourfold
 * elemental spirit chance. Default and awakening evolutions are null and the next-evolution list
 * is empty, so no race follows it. The fairy race is its previous stage. Its intrinsic skills are
 * added on top of the lists gathered by each superclass, and its progress depends on EP alone.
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

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

import org.jetbrains.annotations.Nullable;

public class DivineFairyRace extends FairyRace {
    public double getBaseHealth() {
        return 6000.0;
    }

    public double getBaseAttackDamage() {
        return 4.0;
    }

    public double getBaseAttackSpeed() {
        return 5.0;
    }

    public double getJumpHeight() {
        return JumpPowerHelper.defaultPlayer(3.0);
    }

    public double getSprintSpeed() {
        return 1.2;
    }

    /**
     * Doubles the fairy multiplier of 3.0, while the additional spiritual health of 50.0 is still
     * inherited from FairyRace.
     */
    public double getSpiritualHealthMultiplier() {
        return 6.0;
    }

    /**
     * Both values of the pair are equal here and for magicules below, unlike the 2000.0 to 3000.0
     * spread in ElementalRace.
     */
    public Pair<Double, Double> getBaseAuraRange() {
        return Pair.of(1000000.0, 1000000.0);
    }

    public Pair<Double, Double> getBaseMagiculeRange() {
        return Pair.of(1000000.0, 1000000.0);
    }

    /**
     * This null, the null awakening result and the empty list from getNextEvolutions together
     * leave this race with no successor.
     */
    @Nullable
    public Race getDefaultEvolution() {
        return null;
    }

    @Nullable
    public Race getAwakeningEvolution() {
        return null;
    }

    public List<Race> getNextEvolutions() {
        return new ArrayList<>();
    }

    /**
     * A new list is built on each call, and the fairy entry is looked up in the registry at call
     * time rather than stored.
     */
    public List<Race> getPreviousEvolutions() {
        List<Race> list = new ArrayList<>();
        list.add(TensuraRaces.RACE_REGISTRY.get().getValue(RrRaces.FAIRY));
        return list;
    }

    /**
     * Progress is base EP as a percentage of the epToDivine setting and is not clamped. With
     * epToDivine at 2000000, 500000 EP gives 25.0 and 4000000 EP gives 200.0.
     */
    public double getEvolutionPercentage(Player player) {
        return TensuraPlayerCapability.getBaseEP(player) * 100.0 / TensuraConfig.INSTANCE.racesConfig.epToDivine.get();
    }

    public boolean isDivine() {
        return true;
    }

    /**
     * FairyRace runs first and chains through SpiritRace and ElementalRace, so the result holds
     * the base, elemental, spirit and fairy skills. Each divineFairySkills id is then parsed as a
     * ResourceLocation, looked up in the skill registry, cast and appended.
     */
    public List<TensuraSkill> getIntrinsicSkills() {
        List<TensuraSkill> list = super.getIntrinsicSkills();
        RrConfig.INSTANCE.racesConfig.divineFairySkills.get().forEach((skill) -> {
            list.add((TensuraSkill) SkillAPI.getSkillRegistry().getValue(new ResourceLocation(skill)));
        });
        return list;
    }

    /**
     * Only the EP line is listed because getEvolutionPercentage above measures EP alone, unlike
     * FairyRace, which also lists boss kills.
     */
    public List<Component> getRequirementsForRendering() {
        List<Component> list = new ArrayList<>();
        list.add(Component.m_237115_("tensura.evolution_menu.ep_requirement"));
        return list;
    }
}
