/*
 * Checks that the config file written by the host holds the mod's defaults, and that edits saved
 * and reloaded reach the races and skills. An out-of-range edit is replaced by its default, both
 * in memory and in the file.
 */
package com.github.raltetia;

import static com.github.raltetia.RrTestHost.learn;
import static com.github.raltetia.RrTestHost.player;
import static com.github.raltetia.RrTestHost.race;
import static com.github.raltetia.RrTestHost.setConfig;
import static com.github.raltetia.RrTestHost.skill;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.github.raltetia.ability.skill.intrinsic.RagnarinSkill;
import com.github.raltetia.config.RrConfig;
import com.github.raltetia.registry.effects.RrMobEffects;

import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.Attributes;

import org.junit.jupiter.api.Test;

class ConfigTest {
    @Test
    void editedFileValuesAreWhatRacesAndSkillsUse() {
        CommentedFileConfig file = RrTestHost.configFile();
        // These are the defaults as written to disk: one ophanim intrinsic skill and a cost of
        // 5000 for level_1_magicule.
        assertEquals(List.of("tensura:divine_ki_release"), file.get("races.ophanimSkills.intrinsicSkills"));
        assertEquals(5000.0, file.<Number>get("skills.level_1_magicule.cost").doubleValue());

        setConfig("races.angelSkills.intrinsicSkills", List.of("raltetia:ragnarin"));
        // The player below has exactly 1234 magicule. Starting the form therefore shows that the
        // cost now comes from the file, and that having exactly the cost is enough.
        setConfig("skills.level_1_magicule.cost", 1234);
        assertEquals(List.of(skill("ragnarin")), race("angel").getIntrinsicSkills());
        ServerPlayer player = player("angel", 1234);
        learn(player, "ragnarin").onPressed(player);
        assertTrue(player.m_21023_(RrMobEffects.RAGNARIN.get()));
    }

    @Test
    void outOfRangeValueFallsBackToItsDefault() {
        // 500 is outside the allowed range, so the value falls back to 0.1. The file is rewritten
        // with 0.1 and keeps its comment.
        setConfig("skills.level_1_damage.multiplier", 500);
        assertEquals(0.1, RrConfig.INSTANCE.skillsConfig.level_1_damage.get());
        CommentedFileConfig file = RrTestHost.configFile();
        assertEquals(0.1, file.<Number>get("skills.level_1_damage.multiplier").doubleValue());
        assertEquals("Damage buff from level 1", file.getComment("skills.level_1_damage.multiplier"));
        ServerPlayer player = player("angel", 5000);
        learn(player, "ragnarin").onPressed(player);
        // The damage modifier that the skill applies uses the reloaded 0.1.
        assertEquals(0.1, player.m_21051_(Attributes.f_22281_).m_22111_(RagnarinSkill.RAGNARIN).m_22218_());
    }
}
