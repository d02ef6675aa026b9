/*
 * Defines the fairy race, the stage listed after the spirit race and before the divine fairy, with
 * larger stats and ranges than SpiritRace. Default and awakening evolutions both resolve to the
 * divine fairy, and the harvest festival path stays null through SpiritRace. Progress combines two
 * capped halves, one from base EP and one from bosses killed, and the rendered requirements show
 * one line for each. Flight, the spiritual flags and the spirit chance factor come unchanged from
 * ElementalRace.
 */
package com.github.raltetia.race.elemental;

import com.github.manasmods.manascore.api.skills.SkillAPI;
import com.github.manasmods.tensura.ability.TensuraSkill;
import com.github.manasmods.tensura.capability.race.TensuraPlayerCapability;
import com.github.manasmods.tensura.config.TensuraConfig;
import com.github.manasmods.tensura.race.Race;
import com.github.manasmods.tensura.registry.TensuraStats;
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

public class FairyRace extends SpiritRace{
    public double getBaseHealth() {
        return 1000.0;
    }

    public double getBaseAttackDamage() {
        return 3.0;
    }

    public double getBaseAttackSpeed() {
        return 4.5;
    }

    public double getJumpHeight() {
        return JumpPowerHelper.defaultPlayer(2.0);
    }

    public double getSprintSpeed() {
        return 1.0;
    }

    /**
     * Replaces SpiritRace's 30.0. DivineFairyRace does not override it, so it also gets 50.0.
     */
    public double getAdditionalSpiritualHealth() {
        return 50.0;
    }

    public double getSpiritualHealthMultiplier() {
        return 3.0;
    }

    public Pair<Double, Double> getBaseAuraRange() {
        return Pair.of(400000.0, 400000.0);
    }

    public Pair<Double, Double> getBaseMagiculeRange() {
        return Pair.of(400000.0, 400000.0);
    }

    @Nullable
    public Race getDefaultEvolution() {
        return TensuraRaces.RACE_REGISTRY.get().getValue(RrRaces.DIVINE_FAIRY);
    }

    @Nullable
    public Race getAwakeningEvolution() {
        return TensuraRaces.RACE_REGISTRY.get().getValue(RrRaces.DIVINE_FAIRY);
    }

    public List<Race> getNextEvolutions() {
        List<Race> list = new ArrayList<>();
        list.add(TensuraRaces.RACE_REGISTRY.get().getValue(RrRaces.DIVINE_FAIRY));
        return list;
    }

    /**
     * The spirit race is the only previous stage listed, although ElementalRace's awakening also
     * leads here.
     */
    public List<Race> getPreviousEvolutions() {
        List<Race> list = new ArrayList<>();
        list.add(TensuraRaces.RACE_REGISTRY.get().getValue(RrRaces.SPIRIT));
        return list;
    }

    /**
     * Each half is capped at 50, so the total tops out at 100. For example, base EP at half of
     * epToSaint gives 25.0 and kills equal to bossForSaint give 50, for 75 overall. EP or kills
     * beyond the thresholds add nothing.
     */
    public double getEvolutionPercentage(Player player) {
        double ep = Math.min(TensuraPlayerCapability.getBaseEP(player) * 50.0 / TensuraConfig.INSTANCE.racesConfig.epToSaint.get(), 50.0);
        // Boss kills feed the second half the same way, but are scaled against the bossForSaint
        // setting instead of an EP threshold.
        double boss = Math.min(TensuraStats.getBossKilled(player) * 50 / TensuraConfig.INSTANCE.racesConfig.bossForSaint.get(), 50);
        return ep + boss;
    }

    /**
     * Two lines, one for each half measured by getEvolutionPercentage.
     */
    public List<Component> getRequirementsForRendering() {
        List<Component> list = new ArrayList<>();
        list.add(Component.m_237115_("tensura.evolution_menu.ep_requirement"));
        list.add(Component.m_237115_("tensura.evolution_menu.boss_kill_requirement"));
        return list;
    }

    /**
     * The spirit, elemental and base lists are gathered first, then each fairySkills id is
     * appended after the same registry lookup and cast. DivineFairyRace builds on this result.
     */
    public List<TensuraSkill> getIntrinsicSkills() {
        List<TensuraSkill> list = super.getIntrinsicSkills();
        RrConfig.INSTANCE.racesConfig.fairySkills.get().forEach((skill) -> {
            list.add((TensuraSkill) SkillAPI.getSkillRegistry().getValue(new ResourceLocation(skill)));
        });
        return list;
    }
}
