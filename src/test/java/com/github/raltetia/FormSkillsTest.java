/*
 * Drives the three form skills through onPressed and onTick on players from RrTestHost. It checks
 * the RAGNARIN effect's amplifier and duration, the RAGNARIN attribute modifiers, and health,
 * magicule, mastery and cooldown. A press starts a form when the magicule cost is met and ends a
 * form that is running. A tick ends the form on low health, low magicule or a missing effect. Each
 * higher form depends on mastery of the form below it.
 */
package com.github.raltetia;

import static com.github.raltetia.RrTestHost.cap;
import static com.github.raltetia.RrTestHost.learn;
import static com.github.raltetia.RrTestHost.player;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.github.manasmods.manascore.api.skills.ManasSkillInstance;
import com.github.raltetia.ability.skill.intrinsic.RagnarinSkill;
import com.github.raltetia.registry.effects.RrMobEffects;

import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.GameType;

import org.junit.jupiter.api.Test;

class FormSkillsTest {
    @Test
    void ragnarinPressStartsTheFormAndASecondPressEndsIt() {
        ServerPlayer player = player("angel", 5000);
        // Health is lowered first so that the press can be seen restoring it to 20.
        player.m_21153_(5);
        ManasSkillInstance ragnarin = learn(player, "ragnarin");
        ragnarin.onPressed(player);
        assertForm(player, 0, 3600);
        assertEquals(20.0F, player.m_21223_());
        // The tolerance is there because these attribute values come out of floating-point
        // arithmetic with the 0.1 modifier.
        assertEquals(1.1, player.m_21133_(Attributes.f_22281_), 1e-9);
        assertEquals(0.105, player.m_21133_(Attributes.f_22279_), 1e-9);
        assertEquals(0.1, modifier(player, Attributes.f_22284_).m_22218_());

        // One tick adds a mastery point, drops health to 10 and leaves 45000 magicule, which is
        // 5000 under the 50000 the effect refilled to.
        ragnarin.onTick(player);
        assertEquals(1, ragnarin.getMastery());
        assertEquals(10.0F, player.m_21223_());
        assertEquals(45000.0, cap(player).getMagicule());

        ragnarin.onPressed(player);
        assertEnded(player);
        // Ending the form puts the skill on a 600 cooldown, so the next press starts nothing.
        assertEquals(600, ragnarin.getCoolDown());
        ragnarin.onPressed(player);
        assertFalse(player.m_21023_(RrMobEffects.RAGNARIN.get()));
    }

    @Test
    void tooLittleMagiculeChangesNothing() {
        // 4999 is one short of the default cost of 5000, so neither the magicule nor the lowered
        // health changes.
        ServerPlayer player = player("angel", 4999);
        player.m_21153_(5);
        learn(player, "ragnarin").onPressed(player);
        assertEnded(player);
        assertEquals(4999.0, cap(player).getMagicule());
        assertEquals(5.0F, player.m_21223_());
    }

    @Test
    void formEndsBelowElevenHealthOutOfMagiculeOrWhenTheEffectRanOut() {
        ServerPlayer hurt = player("angel", 5000);
        ManasSkillInstance ragnarin = learn(hurt, "ragnarin");
        ragnarin.onPressed(hurt);
        // 10.5 is below 11, so the next tick ends the form with the usual cooldown.
        hurt.m_21153_(10.5F);
        ragnarin.onTick(hurt);
        assertEnded(hurt);
        assertEquals(600, ragnarin.getCoolDown());

        ServerPlayer drained = player("angel", 5000);
        ManasSkillInstance mastered = learn(drained, "ragnarin");
        // Full mastery doubles the duration from 3600 to 7200.
        mastered.setMastery(mastered.getSkill().getMaxMastery());
        mastered.onPressed(drained);
        assertForm(drained, 0, 7200);
        // 100 magicule is too little to go on, so the tick ends the form and health stays at 20.
        cap(drained).setMagicule(100);
        mastered.onTick(drained);
        assertEnded(drained);
        assertEquals(20.0F, drained.m_21223_());

        ServerPlayer expired = player("angel", 5000);
        ManasSkillInstance form = learn(expired, "ragnarin");
        form.onPressed(expired);
        // The effect runs out after 3600 ticks. Its attribute modifier stays until onTick finds
        // the effect gone and strips it.
        for (int tick = 0; tick < 3600; tick++) expired.tick();
        assertFalse(expired.m_21023_(RrMobEffects.RAGNARIN.get()));
        assertEquals(0.1, modifier(expired, Attributes.f_22281_).m_22218_());
        form.onTick(expired);
        assertEnded(expired);
    }

    @Test
    void superRagnarinFliesAndEndsDespiteItsCooldown() {
        ServerPlayer player = player("angel", 5000);
        learn(player, "ragnarin");
        ManasSkillInstance superForm = learn(player, "super_ragnarin");
        superForm.onPressed(player);
        // super_ragnarin uses amplifier 1, a modifier of 0.25 and the f_35936_ flag, and its
        // cooldown is already set when it starts.
        assertForm(player, 1, 3600);
        assertEquals(0.25, modifier(player, Attributes.f_22281_).m_22218_());
        assertTrue(player.m_150110_().f_35936_);
        assertEquals(600, superForm.getCoolDown());

        superForm.onTick(player);
        // Without ragnarin mastered, the tick earns no mastery, though health still drops to 10.
        assertEquals(0, superForm.getMastery());
        assertEquals(10.0F, player.m_21223_());
        // The press ends the form even though the cooldown is running.
        superForm.onPressed(player);
        assertEnded(player);
        assertFalse(player.m_150110_().f_35936_);
    }

    @Test
    void masteringRagnarinHalvesSuperCostAndStartsItsMastery() {
        // 2500 magicule is too little for super_ragnarin until ragnarin is mastered, which halves
        // its cost.
        ServerPlayer player = player("angel", 2500);
        ManasSkillInstance ragnarin = learn(player, "ragnarin");
        ManasSkillInstance superForm = learn(player, "super_ragnarin");
        superForm.onPressed(player);
        assertEnded(player);
        ragnarin.setMastery(ragnarin.getSkill().getMaxMastery());
        superForm.onPressed(player);
        assertForm(player, 1, 3600);
        superForm.onTick(player);
        // Once ragnarin is mastered, super_ragnarin's mastery starts counting.
        assertEquals(1, superForm.getMastery());

        ServerPlayer lower = player("angel", 5000);
        ManasSkillInstance lowerForm = learn(lower, "ragnarin");
        learn(lower, "super_ragnarin");
        lowerForm.onPressed(lower);
        // With super_ragnarin only learned, a ragnarin tick still gains mastery but leaves health
        // at 20 and magicule at the 50000 refill.
        lowerForm.onTick(lower);
        assertEquals(1, lowerForm.getMastery());
        assertEquals(20.0F, lower.m_21223_());
        assertEquals(50000.0, cap(lower).getMagicule());
    }

    @Test
    void ultraRagnarinUsesLevelThreeAndKeysOnSuperRagnarin() {
        ServerPlayer player = player("angel", 2500);
        ManasSkillInstance superForm = learn(player, "super_ragnarin");
        // ultra_ragnarin is keyed on a mastered super_ragnarin, and with that in place 2500
        // magicule is enough.
        superForm.setMastery(superForm.getSkill().getMaxMastery());
        ManasSkillInstance ultra = learn(player, "ultra_ragnarin");
        ultra.onPressed(player);
        assertForm(player, 2, 3600);
        assertEquals(0.5, modifier(player, Attributes.f_22281_).m_22218_());
        assertEquals(0.15, modifier(player, Attributes.f_22279_).m_22218_());
        assertTrue(player.m_150110_().f_35936_);
        assertEquals(600, ultra.getCoolDown());

        // The tick gains a mastery point and leaves 47500, which is 2500 under the 50000 refill.
        ultra.onTick(player);
        assertEquals(1, ultra.getMastery());
        assertEquals(47500.0, cap(player).getMagicule());
        ultra.onPressed(player);
        assertEnded(player);
    }

    @Test
    void aCreativePlayersEndedFormIsStrippedAndCanStartAgain() {
        List<String> forms = List.of("ragnarin", "super_ragnarin", "ultra_ragnarin");
        // For each level, the lower forms are learned first and the effect is removed directly,
        // and the tick must then strip the modifiers. After the cooldown is cleared, the same
        // skill starts again at the amplifier equal to the level.
        for (int level = 0; level < forms.size(); level++) {
            ServerPlayer player = player("angel", 50000);
            player.setGameMode(GameType.CREATIVE);
            forms.subList(0, level).forEach(form -> learn(player, form));
            ManasSkillInstance form = learn(player, forms.get(level));
            form.onPressed(player);
            player.m_21195_(RrMobEffects.RAGNARIN.get());
            form.onTick(player);
            assertEnded(player);
            form.setCoolDown(0);
            form.onPressed(player);
            assertForm(player, level, 3600);
        }
    }

    private static void assertForm(ServerPlayer player, int amplifier, int duration) {
        MobEffectInstance form = player.getEffect(RrMobEffects.RAGNARIN.get());
        assertEquals(List.of(amplifier, duration), List.of(form.getAmplifier(), form.getDuration()));
    }

    private static void assertEnded(ServerPlayer player) {
        assertFalse(player.m_21023_(RrMobEffects.RAGNARIN.get()));
        // None of the three attributes that the forms modify may still carry the RAGNARIN
        // modifier.
        for (Attribute attribute : List.of(Attributes.f_22281_, Attributes.f_22279_, Attributes.f_22284_)) {
            assertNull(modifier(player, attribute));
        }
    }

    private static AttributeModifier modifier(ServerPlayer player, Attribute attribute) {
        // Returns null when the attribute has no modifier under the RAGNARIN id, which assertEnded
        // relies on.
        return player.m_21051_(attribute).m_22111_(RagnarinSkill.RAGNARIN);
    }
}
