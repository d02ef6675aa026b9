/*
 * Tests the elemental line (elemental, spirit, fairy, divine fairy), which has no fallen branch.
 * It covers stats, evolution links, rewards, percentages, flags, spirit chances and the fairy's
 * race ability.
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

import net.minecraft.server.level.ServerPlayer;

import org.junit.jupiter.api.Test;

class ElementalLineTest {
    private final Race elemental = race("elemental");
    private final Race spirit = race("spirit");
    private final Race fairy = race("fairy");
    private final Race divineFairy = race("divine_fairy");

    @Test
    void elementalLineEvolvesWithItsStatsAndRewards() {
        assertEquals(List.of(20.0, 100.0, 1000.0, 6000.0), List.of(elemental.getBaseHealth(), spirit.getBaseHealth(), fairy.getBaseHealth(), divineFairy.getBaseHealth()));
        // Divine fairy is the only stage whose player size is checked here, at 0.5.
        assertEquals(0.5F, divineFairy.getPlayerSize());
        assertEquals(List.of(spirit, fairy, spirit), List.of(elemental.getDefaultEvolution(), elemental.getAwakeningEvolution(), elemental.getHarvestFestivalEvolution()));
        // Unlike the angel line, each stage lists a single next evolution, and divine fairy has
        // none.
        assertEquals(List.of(spirit), elemental.getNextEvolutions());
        assertEquals(List.of(fairy, fairy), List.of(spirit.getDefaultEvolution(), spirit.getAwakeningEvolution()));
        assertNull(fairy.getHarvestFestivalEvolution());
        assertEquals(List.of(fairy), spirit.getNextEvolutions());
        assertEquals(List.of(elemental), spirit.getPreviousEvolutions());
        assertEquals(List.of(divineFairy, divineFairy), List.of(fairy.getDefaultEvolution(), fairy.getAwakeningEvolution()));
        assertEquals(List.of(divineFairy), fairy.getNextEvolutions());
        assertEquals(List.of(spirit), fairy.getPreviousEvolutions());
        assertEquals(List.of(), divineFairy.getNextEvolutions());
        assertEquals(List.of(fairy), divineFairy.getPreviousEvolutions());
        // The first three stages keep four intrinsic skills each, and divine fairy adds one more.
        assertEquals(List.of(4, 4, 4, 5), List.of(elemental.getIntrinsicSkills().size(), spirit.getIntrinsicSkills().size(),
                fairy.getIntrinsicSkills().size(), divineFairy.getIntrinsicSkills().size()));

        ServerPlayer player = player("elemental", 0);
        // Starting from a zero base, the spirit reward leaves 140000 magicule and 60000 aura.
        spirit.triggerEvolutionRewards(player);
        assertEquals(List.of(140000.0, 60000.0), List.of(cap(player).getBaseMagicule(), cap(player).getBaseAura()));
        // That 200000 of EP scores spirit at 200, which is uncapped, and scores fairy at 25 before
        // any boss kills.
        assertEquals(200.0, spirit.getEvolutionPercentage(player));
        assertEquals(25.0, fairy.getEvolutionPercentage(player));
        // 100 boss kills lift fairy by 50 to 75. Divine fairy is scored on EP alone and stays at
        // 20 for 200000.
        TensuraStats.setBossKilled(player, 100);
        assertEquals(75.0, fairy.getEvolutionPercentage(player));
        assertEquals(20.0, divineFairy.getEvolutionPercentage(player));

        // Elemental is already majin and fairy is spiritual, but only divine fairy is divine.
        assertTrue(elemental.isMajin() && fairy.isSpiritual());
        assertEquals(List.of(false, false, false, true), List.of(elemental.isDivine(), spirit.isDivine(), fairy.isDivine(), divineFairy.isDivine()));
    }

    @Test
    void spiritsAreFourTimesLikelierAndTheAbilityTogglesFlight() {
        Race angel = race("angel");
        // Divine fairy's wind chance at lord level is four times angel's chance at the same
        // element and level.
        assertEquals(4 * angel.getElementalSpiritsChance(MagicElemental.WIND, SpiritLevel.LORD),
                divineFairy.getElementalSpiritsChance(MagicElemental.WIND, SpiritLevel.LORD));

        ServerPlayer player = player("fairy", 0);
        // This is the same toggle as seraphim's: the first call sets both flags and the second
        // call clears them.
        fairy.raceAbility(player);
        assertTrue(player.m_150110_().f_35936_ && player.m_150110_().f_35935_);
        fairy.raceAbility(player);
        assertFalse(player.m_150110_().f_35936_ || player.m_150110_().f_35935_);
    }
}
