/*
 * Third angel stage, reached from ARCHANGEL, with higher fixed stats and spiritual health values,
 * rewards of 300000 aura and mana, and both default and awakening evolution set to OPHANIM.
 * Evolution progress has two equal halves, one for base EP and one for bosses killed, and the
 * rendered requirements name both.
 */
package com.github.raltetia.race.angel;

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

public class SeraphimRace extends ArchangelRace {

    @Override
    public double getBaseHealth() { return 1000.0D; }

    @Override
    public double getBaseAttackDamage() { return 3.0D; }

    @Override
    public double getBaseAttackSpeed() { return 4.5D; }

    @Override
    public double getJumpHeight() { return JumpPowerHelper.defaultPlayer(2D); }

    @Override
    public double getSprintSpeed() { return 1.0D; }

    @Override
    public double getAdditionalSpiritualHealth() { return 50D; }

    @Override
    public double getSpiritualHealthMultiplier() { return 3.0D; }

    /**
     * Both ends are 400000, so the range is a single value.
     */
    @Override
    public Pair<Double, Double> getBaseAuraRange() { return Pair.of(400000.0D, 400000.0D); }

    @Override
    public Pair<Double, Double> getBaseMagiculeRange() { return Pair.of(400000.0D, 400000.0D); }

    @Override
    public @Nullable Race getDefaultEvolution() {
        return TensuraRaces.RACE_REGISTRY.get().getValue(RrRaces.OPHANIM);
    }

    @Override
    public @Nullable Race getAwakeningEvolution() {
        return TensuraRaces.RACE_REGISTRY.get().getValue(RrRaces.OPHANIM);
    }

    @Override
    public List<Race> getNextEvolutions() {
        List<Race> list = new ArrayList<>();
        list.add(TensuraRaces.RACE_REGISTRY.get().getValue(RrRaces.OPHANIM));
        // CORRUPTED_SERAPHIM is offered here as a second option, while default and awakening only
        // ever return OPHANIM.
        list.add(TensuraRaces.RACE_REGISTRY.get().getValue(RrRaces.CORRUPTED_SERAPHIM));
        return list;
    }

    @Override
    public List<Race> getPreviousEvolutions() {
        List<Race> list = new ArrayList<>();
        list.add(TensuraRaces.RACE_REGISTRY.get().getValue(RrRaces.ARCHANGEL));
        return list;
    }

    @Override
    public double getEvolutionPercentage(Player player) {
        // Each half is scaled to 50 and capped there, so the sum tops out at 100 and a surplus in
        // one half cannot make up for the other.
        double ep = Math.min(TensuraPlayerCapability.getBaseEP(player) * 50 / TensuraConfig.INSTANCE.racesConfig.epToSaint.get(), 50);
        double boss = Math.min(TensuraStats.getBossKilled(player) * 50 / TensuraConfig.INSTANCE.racesConfig.bossForSaint.get(), 50);
        // Example: base EP 200000 with epToSaint 400000 gives 25; three boss kills with
        // bossForSaint 2 give 75, capped to 50; the result is 75.
        return ep + boss;
    }

    /**
     * Two keys, one for each half of getEvolutionPercentage, in the same order.
     */
    public List<Component> getRequirementsForRendering() {
        List<Component> list = new ArrayList<>();
        list.add(Component.m_237115_("tensura.evolution_menu.ep_requirement"));
        list.add(Component.m_237115_("tensura.evolution_menu.boss_kill_requirement"));
        return list;
    }

    @Override
    public double getAuraEvolutionReward(){
        return 300000D;
    }

    @Override
    public double getManaEvolutionReward(){
        return 300000D;
    }

    @Override
    public List<TensuraSkill> getIntrinsicSkills() {
        List<TensuraSkill> list = super.getIntrinsicSkills();
        // Appended after the angel and archangel config entries collected by super.
        RrConfig.INSTANCE.racesConfig.seraphimSkills.get().forEach((skill) -> {
            list.add((TensuraSkill) SkillAPI.getSkillRegistry().getValue(new ResourceLocation(skill)));
        });
        return list;
    }
}
