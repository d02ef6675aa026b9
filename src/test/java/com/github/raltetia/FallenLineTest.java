/*
 * Tests the fallen line (fallen angel, fallen archangel, corrupted seraphim, demonic ophanim),
 * where each stage can also be reached from the matching angel stage. An evolution percentage is
 * scored from the DEMON_ESSENCE count in the player's stats when the player's race is that stage's
 * angel counterpart. Otherwise it is scored from EP and boss kills. Falling also raises the base
 * values and swaps the intrinsic skills.
 */
package com.github.raltetia;

import static com.github.raltetia.RrTestHost.cap;
import static com.github.raltetia.RrTestHost.learn;
import static com.github.raltetia.RrTestHost.player;
import static com.github.raltetia.RrTestHost.race;
import static com.github.raltetia.RrTestHost.setConfig;
import static com.github.raltetia.RrTestHost.skill;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.github.manasmods.manascore.api.skills.SkillAPI;
import com.github.manasmods.tensura.ability.magic.MagicElemental;
import com.github.manasmods.tensura.ability.magic.spiritual.SpiritualMagic.SpiritLevel;
import com.github.manasmods.tensura.race.Race;
import com.github.manasmods.tensura.registry.TensuraStats;
import com.github.manasmods.tensura.registry.items.TensuraMobDropItems;

import java.util.List;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;

class FallenLineTest {
    private final Race fallenAngel = race("fallen_angel");
    private final Race fallenArchangel = race("fallen_archangel");
    private final Race corruptedSeraphim = race("corrupted_seraphim");
    private final Race demonicOphanim = race("demonic_ophanim");

    @Test
    void fallenLineEvolvesWithItsStatsAndFlags() {
        assertEquals(List.of(20.0, 100.0, 1000.0, 6000.0), List.of(fallenAngel.getBaseHealth(), fallenArchangel.getBaseHealth(),
                corruptedSeraphim.getBaseHealth(), demonicOphanim.getBaseHealth()));
        assertEquals(List.of(fallenArchangel, corruptedSeraphim, fallenArchangel), List.of(fallenAngel.getDefaultEvolution(),
                fallenAngel.getAwakeningEvolution(), fallenAngel.getHarvestFestivalEvolution()));
        assertEquals(List.of(fallenArchangel), fallenAngel.getNextEvolutions());
        // Fallen angel comes only from angel. The later stages list the previous fallen stage
        // first and the angel counterpart second.
        assertEquals(List.of(race("angel")), fallenAngel.getPreviousEvolutions());
        assertEquals(List.of(corruptedSeraphim, corruptedSeraphim), List.of(fallenArchangel.getDefaultEvolution(), fallenArchangel.getAwakeningEvolution()));
        assertNull(fallenArchangel.getHarvestFestivalEvolution());
        assertEquals(List.of(fallenAngel, race("archangel")), fallenArchangel.getPreviousEvolutions());
        assertEquals(List.of(demonicOphanim, demonicOphanim), List.of(corruptedSeraphim.getDefaultEvolution(), corruptedSeraphim.getAwakeningEvolution()));
        assertEquals(List.of(demonicOphanim), corruptedSeraphim.getNextEvolutions());
        assertEquals(List.of(fallenArchangel, race("seraphim")), corruptedSeraphim.getPreviousEvolutions());
        assertNull(demonicOphanim.getDefaultEvolution());
        assertNull(demonicOphanim.getAwakeningEvolution());
        // Demonic ophanim ends both lines and has no next evolution.
        assertEquals(List.of(), demonicOphanim.getNextEvolutions());
        assertEquals(List.of(corruptedSeraphim, race("ophanim")), demonicOphanim.getPreviousEvolutions());

        // Demonic ophanim is both majin and spiritual, and fallen angel is spiritual from the
        // first stage, unlike angel.
        assertTrue(demonicOphanim.isMajin() && demonicOphanim.isSpiritual() && fallenAngel.isSpiritual());
        assertEquals(List.of(false, false, false, true), List.of(fallenAngel.isDivine(), fallenArchangel.isDivine(),
                corruptedSeraphim.isDivine(), demonicOphanim.isDivine()));
        // Water at medium level gives the baseline that darkness must double for fallen angel.
        double base = fallenAngel.getElementalSpiritsChance(MagicElemental.WATER, SpiritLevel.MEDIUM);
        assertEquals(100.0, demonicOphanim.getElementalSpiritsChance(MagicElemental.DARKNESS, SpiritLevel.LESSER));
        assertEquals(base * 2, fallenAngel.getElementalSpiritsChance(MagicElemental.DARKNESS, SpiritLevel.MEDIUM));
        // Demonic ophanim renders three requirements. Corrupted seraphim has at least four, and
        // the fourth takes as its only argument the value built from DEMON_ESSENCE through m_7968_
        // and m_41611_.
        assertEquals(3, demonicOphanim.getRequirementsForRendering().size());
        Component essence = corruptedSeraphim.getRequirementsForRendering().get(3);
        assertEquals(List.of(TensuraMobDropItems.DEMON_ESSENCE.get().m_7968_().m_41611_()), essence.args());
    }

    @Test
    void demonEssenceScoresTheAngelCounterpartAndEpScoresTheRest() {
        // A client-side player is scored too; its stats come from m_108630_, where the server
        // player uses m_8951_.
        LocalPlayer local = new LocalPlayer(new Level());
        local.m_108630_().setValue(Stats.f_12982_.m_12902_(TensuraMobDropItems.DEMON_ESSENCE.get()), 4);
        // Four recorded essences give 40 here and seven give 70 below, so each essence counts 10.
        assertEquals(40.0, fallenAngel.getEvolutionPercentage(local));

        ServerPlayer player = player("archangel", 0);
        player.m_8951_().setValue(Stats.f_12982_.m_12902_(TensuraMobDropItems.DEMON_ESSENCE.get()), 7);
        // Base magicule of 200000 with no aura is the EP that the stages without a counterpart
        // score.
        cap(player).setBaseMagicule(200000, player);
        assertEquals(70.0, fallenArchangel.getEvolutionPercentage(player));
        // For an archangel, corrupted seraphim is not the counterpart, so EP gives 25 and 5 boss
        // kills add 25 more for 50. Demonic ophanim scores 20 on EP.
        assertEquals(25.0, corruptedSeraphim.getEvolutionPercentage(player));
        TensuraStats.setBossKilled(player, 5);
        assertEquals(50.0, corruptedSeraphim.getEvolutionPercentage(player));
        assertEquals(20.0, demonicOphanim.getEvolutionPercentage(player));

        // As a seraphim the roles shift. Fallen archangel now scores on EP, reaching 200 uncapped,
        // and corrupted seraphim scores the 7 essences as 70, ignoring the boss kills.
        cap(player).setRace(race("seraphim"));
        assertEquals(200.0, fallenArchangel.getEvolutionPercentage(player));
        assertEquals(70.0, corruptedSeraphim.getEvolutionPercentage(player));
        // For an ophanim, demonic ophanim is scored from the essences as well.
        cap(player).setRace(race("ophanim"));
        assertEquals(70.0, demonicOphanim.getEvolutionPercentage(player));
    }

    @Test
    void fallingRaisesTheBaseToTheRaceMinimumAndForgetsAngelSkills() {
        // Separate skill lists for angel and fallen angel let the test tell which learned skill is
        // dropped.
        setConfig("races.angelSkills.intrinsicSkills", List.of("raltetia:ragnarin"));
        setConfig("races.fallenAngelSkills.intrinsicSkills", List.of("raltetia:super_ragnarin"));
        assertEquals(List.of(skill("super_ragnarin")), fallenAngel.getIntrinsicSkills());
        ServerPlayer player = player("angel", 0);
        cap(player).setBaseMagicule(900, player);
        cap(player).setBaseAura(700, player);
        learn(player, "ragnarin");
        learn(player, "super_ragnarin");

        // Magicule of 900 is raised to 1200 while aura of 700 is kept, so the reward only lifts
        // the values that are lower.
        fallenAngel.triggerEvolutionRewards(player);
        assertEquals(1200.0, cap(player).getBaseMagicule());
        assertEquals(700.0, cap(player).getBaseAura());
        // The skill configured for angel is forgotten, and the one configured for fallen angel is
        // kept.
        assertTrue(SkillAPI.getSkillsFrom(player).getSkill(skill("ragnarin")).isEmpty());
        assertTrue(SkillAPI.getSkillsFrom(player).getSkill(skill("super_ragnarin")).isPresent());
        // The next fallen stage leaves 140000 magicule and 60000 aura, starting from the 1200 /
        // 700 left by the first stage.
        fallenArchangel.triggerEvolutionRewards(player);
        assertEquals(List.of(140000.0, 60000.0), List.of(cap(player).getBaseMagicule(), cap(player).getBaseAura()));
    }
}
