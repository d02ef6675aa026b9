// Stand-in for Tensura's Race: the stats a race must give and plain defaults for the rest.
package com.github.manasmods.tensura.race;

import java.util.ArrayList;
import java.util.List;

import com.github.manasmods.tensura.ability.TensuraSkill;
import com.github.manasmods.tensura.ability.magic.MagicElemental;
import com.github.manasmods.tensura.ability.magic.spiritual.SpiritualMagic;
import com.github.manasmods.tensura.capability.race.TensuraPlayerCapability;
import com.mojang.datafixers.util.Pair;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public abstract class Race {
    /**
     * The difficulty argument is ignored in this stub, whereas the real Race keeps it.
     */
    public Race(Difficulty difficulty) {
    }

    public abstract double getBaseHealth();

    public abstract float getPlayerSize();

    public abstract double getBaseAttackDamage();

    public abstract double getBaseAttackSpeed();

    public abstract double getKnockbackResistance();

    public abstract double getJumpHeight();

    public abstract double getMovementSpeed();

    public abstract double getSprintSpeed();

    public abstract Pair<Double, Double> getBaseAuraRange();

    public abstract Pair<Double, Double> getBaseMagiculeRange();

    public double getAdditionalSpiritualHealth() {
        return 0.0D;
    }

    public double getSpiritualHealthMultiplier() {
        return 1.0D;
    }

    public Race getDefaultEvolution() {
        return null;
    }

    public Race getAwakeningEvolution() {
        return null;
    }

    public Race getHarvestFestivalEvolution() {
        return null;
    }

    public List<Race> getNextEvolutions() {
        return new ArrayList<>();
    }

    public List<Race> getPreviousEvolutions() {
        return new ArrayList<>();
    }

    public List<TensuraSkill> getIntrinsicSkills() {
        return new ArrayList<>();
    }

    public List<Component> getRequirementsForRendering() {
        return new ArrayList<>();
    }

    public double getEvolutionPercentage(Player player) {
        return 0.0D;
    }

    public void raceAbility(Player player) {
    }

    /**
     * The same base chance for every element and level.
     */
    public double getElementalSpiritsChance(MagicElemental element, SpiritualMagic.SpiritLevel level) {
        return 10.0D;
    }

    public double getAuraEvolutionReward() {
        return 0.0D;
    }

    public double getManaEvolutionReward() {
        return 0.0D;
    }

    public double getMinBaseMagicule() {
        return getBaseMagiculeRange().getFirst();
    }

    public double getMinBaseAura() {
        return getBaseAuraRange().getFirst();
    }

    public boolean isMajin() {
        return false;
    }

    public boolean isSpiritual() {
        return false;
    }

    public boolean isDivine() {
        return false;
    }

    /**
     * A positive reward is added to the base; otherwise the base is raised to the race minimum.
     */
    public void triggerEvolutionRewards(Player player) {
        TensuraPlayerCapability.getFrom(player).ifPresent(cap -> {
            if (getManaEvolutionReward() > 0) cap.setBaseMagicule(cap.getBaseMagicule() + getManaEvolutionReward(), player);
            else if (cap.getBaseMagicule() < getMinBaseMagicule()) cap.setBaseMagicule(getMinBaseMagicule(), player);
            if (getAuraEvolutionReward() > 0) cap.setBaseAura(cap.getBaseAura() + getAuraEvolutionReward(), player);
            else if (cap.getBaseAura() < getMinBaseAura()) cap.setBaseAura(getMinBaseAura(), player);
        });
        TensuraPlayerCapability.sync(player);
    }

    public enum Difficulty {
        EASY, INTERMEDIATE, HARD, EXTREME
    }
}
