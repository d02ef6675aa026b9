/*
 * Applies the form effect directly at amplifiers 0 to 2. It checks the energy refill, the flags
 * granted from amplifier 1 on and cleared on removal (except for a creative player), and two of
 * the effect's overrides.
 */
package com.github.raltetia;

import static com.github.raltetia.RrTestHost.cap;
import static com.github.raltetia.RrTestHost.player;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.github.raltetia.registry.effects.RrMobEffects;

import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.level.GameType;

import org.junit.jupiter.api.Test;

class FormEffectTest {
    @Test
    void formRefillsEnergyAndLetsSurvivalPlayersFlyFromTierOne() {
        ServerPlayer player = player("angel", 0);
        MobEffect form = RrMobEffects.RAGNARIN.get();
        player.m_7292_(new MobEffectInstance(form, 100, 0, false, false, false));
        // Applying the effect refills the player from 0 up to the 50000 / 30000 maximums that
        // RrTestHost.player sets.
        assertEquals(50000.0, cap(player).getMagicule());
        assertEquals(30000.0, cap(player).getAura());
        assertFalse(player.m_150110_().f_35936_);
        player.m_21195_(form);

        player.m_7292_(new MobEffectInstance(form, 100, 1, false, false, false));
        assertTrue(player.m_150110_().f_35936_ && player.m_150110_().f_35935_);
        player.m_21195_(form);
        assertFalse(player.m_150110_().f_35936_ || player.m_150110_().f_35935_);

        ServerPlayer creative = player("angel", 0);
        creative.setGameMode(GameType.CREATIVE);
        // A creative player who already had f_35936_ keeps it when the form ends.
        creative.m_150110_().f_35936_ = true;
        creative.m_7292_(new MobEffectInstance(form, 100, 2, false, false, false));
        creative.m_21195_(form);
        assertTrue(creative.m_150110_().f_35936_);

        assertTrue(form.m_6584_(100, 0));
        assertFalse(form.m_6584_(99, 0));
        // At amplifier 2 the modifier's 0.5 is scaled by 2 + 1, giving 1.5.
        assertEquals(1.5, form.m_7048_(2, new AttributeModifier(UUID.randomUUID(), "Form", 0.5, AttributeModifier.Operation.MULTIPLY_TOTAL)));
    }
}
