/*
 * Tests the angel line (angel, archangel, seraphim, ophanim) against the registered races. It
 * covers base health, evolution links in both directions, evolution rewards, evolution
 * percentages, intrinsic skill counts, spirit chances and the race ability. Each test builds its
 * own players through RrTestHost, while the races come from the shared registry.
 */
package com.github.raltetia;

import static com.github.raltetia.RrTestHost.cap;
import static com.github.raltetia.RrTestHost.player;
import static com.github.raltetia.RrTestHost.race;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.github.manasmods.tensura.ability.magic.MagicElemental;
import com.github.manasmods.tensura.ability.magic.spiritual.SpiritualMagic.SpiritLevel;
import com.github.manasmods.tensura.race.Race;
import com.github.manasmods.tensura.registry.TensuraStats;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.GameType;

import org.junit.jupiter.api.Test;

class AngelLineTest {
    private final Race angel = race("angel");
    private final Race archangel = race("archangel");
    private final Race seraphim = race("seraphim");
    private final Race ophanim = race("ophanim");

    @Test
    void angelLineEvolvesWithItsStatsAndRewards() {
        assertEquals(List.of(20.0, 100.0, 1000.0, 6000.0), List.of(angel.getBaseHealth(), archangel.getBaseHealth(), seraphim.getBaseHealth(), ophanim.getBaseHealth()));
        assertEquals(1200.0, angel.getMinBaseAura());
        // The harvest festival route leads to archangel like the default route, while awakening
        // skips a stage and goes straight to seraphim.
        assertEquals(List.of(archangel, seraphim, archangel), List.of(angel.getDefaultEvolution(), angel.getAwakeningEvolution(), angel.getHarvestFestivalEvolution()));
        // Each stage lists its angel successor first and its fallen counterpart second; ophanim
        // keeps only the fallen one.
        assertEquals(List.of(archangel, race("fallen_angel")), angel.getNextEvolutions());
        assertEquals(List.of(seraphim, seraphim), List.of(archangel.getDefaultEvolution(), archangel.getAwakeningEvolution()));
        // Only angel has a harvest festival evolution; archangel's is null.
        assertNull(archangel.getHarvestFestivalEvolution());
        assertEquals(List.of(seraphim, race("fallen_archangel")), archangel.getNextEvolutions());
        assertEquals(List.of(angel), archangel.getPreviousEvolutions());
        assertEquals(List.of(ophanim, ophanim), List.of(seraphim.getDefaultEvolution(), seraphim.getAwakeningEvolution()));
        assertEquals(List.of(ophanim, race("corrupted_seraphim")), seraphim.getNextEvolutions());
        assertEquals(List.of(archangel), seraphim.getPreviousEvolutions());
        assertNull(ophanim.getDefaultEvolution());
        assertNull(ophanim.getAwakeningEvolution());
        assertEquals(List.of(race("demonic_ophanim")), ophanim.getNextEvolutions());
        assertEquals(List.of(seraphim), ophanim.getPreviousEvolutions());

        ServerPlayer player = player("angel", 0);
        cap(player).setBaseMagicule(600, player);
        cap(player).setBaseAura(1300, player);
        // Rewards add to the current base: 600 + 30000 = 30600 magicule and 1300 + 70000 = 71300
        // aura.
        archangel.triggerEvolutionRewards(player);
        assertEquals(30600.0, cap(player).getBaseMagicule());
        assertEquals(71300.0, cap(player).getBaseAura());
        // Applied on top of the archangel reward, the seraphim reward adds 300000 more: 30600 +
        // 300000 = 330600.
        seraphim.triggerEvolutionRewards(player);
        assertEquals(330600.0, cap(player).getBaseMagicule());

        // The line becomes spiritual from archangel on, but divine only at ophanim.
        assertEquals(List.of(false, true, true, true), List.of(angel.isSpiritual(), archangel.isSpiritual(), seraphim.isSpiritual(), ophanim.isSpiritual()));
        assertEquals(List.of(false, false, false, true), List.of(angel.isDivine(), archangel.isDivine(), seraphim.isDivine(), ophanim.isDivine()));
    }

    @Test
    void evolutionPercentageFollowsEachStagesRequirement() {
        ServerPlayer player = player("angel", 0);
        cap(player).setBaseMagicule(20000, player);
        cap(player).setBaseAura(30000, player);
        // 20000 magicule plus 30000 aura scores archangel at 50.
        assertEquals(50.0, archangel.getEvolutionPercentage(player));
        cap(player).setBaseMagicule(170000, player);
        // Seraphim's figure has two shares: 170000 + 30000 alone yields 25, and 30 boss kills add
        // 50 for a total of 75.
        assertEquals(25.0, seraphim.getEvolutionPercentage(player));
        TensuraStats.setBossKilled(player, 30);
        assertEquals(75.0, seraphim.getEvolutionPercentage(player));
        cap(player).setBaseMagicule(1970000, player);
        // Ophanim has only the EP requirement and its figure is not capped at 100, so it reaches
        // 200. Seraphim's figure stops at 100.
        assertEquals(200.0, ophanim.getEvolutionPercentage(player));
        assertEquals(100.0, seraphim.getEvolutionPercentage(player));

        // getString on each rendered requirement yields its translation key, one key per
        // requirement.
        assertEquals(List.of("tensura.evolution_menu.ep_requirement", "tensura.evolution_menu.boss_kill_requirement"),
                seraphim.getRequirementsForRendering().stream().map(Component::getString).toList());
        assertEquals(1, ophanim.getRequirementsForRendering().size());
    }

    @Test
    void eachStageAddsItsConfiguredIntrinsicSkills() {
        // The counts grow stage by stage. Ophanim's one extra skill matches the single default
        // entry in races.ophanimSkills.intrinsicSkills that ConfigTest reads.
        assertEquals(List.of(3, 6, 8, 9), List.of(angel.getIntrinsicSkills().size(), archangel.getIntrinsicSkills().size(),
                seraphim.getIntrinsicSkills().size(), ophanim.getIntrinsicSkills().size()));
    }

    @Test
    void lightSpiritsAreFavouredAndTheAbilityTogglesFlight() {
        // A non-light element gives the baseline that the light chance below must double.
        double base = angel.getElementalSpiritsChance(MagicElemental.FIRE, SpiritLevel.GREATER);
        // Ophanim's light chance is already 100 at the lesser level.
        assertEquals(100.0, ophanim.getElementalSpiritsChance(MagicElemental.LIGHT, SpiritLevel.LESSER));
        assertEquals(base * 2, angel.getElementalSpiritsChance(MagicElemental.LIGHT, SpiritLevel.GREATER));

        ServerPlayer player = player("seraphim", 0);
        // The first call sets both flags and the second call clears them.
        seraphim.raceAbility(player);
        assertTrue(player.m_150110_().f_35936_ && player.m_150110_().f_35935_);
        seraphim.raceAbility(player);
        assertFalse(player.m_150110_().f_35936_ || player.m_150110_().f_35935_);
        player.setGameMode(GameType.CREATIVE);
        seraphim.raceAbility(player);
        assertFalse(player.m_150110_().f_35936_);
    }
}
