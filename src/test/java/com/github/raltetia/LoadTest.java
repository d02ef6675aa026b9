/*
 * Checks what loading the mod through the host registers: the twelve races and three skills, the
 * form effect under raltetia:form, a common config bound to RrConfig.SPEC, and DisconnectHandler
 * on the Forge bus.
 */
package com.github.raltetia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.github.manasmods.manascore.api.skills.SkillAPI;
import com.github.manasmods.tensura.registry.race.TensuraRaces;
import com.github.raltetia.config.RrConfig;
import com.github.raltetia.effect.skill.FormEffect;
import com.github.raltetia.handler.DisconnectHandler;
import com.github.raltetia.registry.effects.RrMobEffects;
import com.github.raltetia.registry.race.RrRaces;
import com.github.raltetia.registry.skill.RrSkills;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

import org.junit.jupiter.api.Test;

class LoadTest {
    @Test
    void hostLoadsRacesSkillsEffectAndClientHandler() {
        assertEquals("raltetia", RrTestHost.HOST.modId);
        // The list comparison depends on order, so the ids must come back as the angel line, then
        // the fallen line, then the elemental line.
        assertEquals(List.of(RrRaces.ANGEL, RrRaces.ARCHANGEL, RrRaces.SERAPHIM, RrRaces.OPHANIM, RrRaces.FALLEN_ANGEL,
                RrRaces.FALLEN_ARCHANGEL, RrRaces.CORRUPTED_SERAPHIM, RrRaces.DEMONIC_OPHANIM, RrRaces.ELEMENTAL,
                RrRaces.SPIRIT, RrRaces.FAIRY, RrRaces.DIVINE_FAIRY), ids((ForgeRegistry<?>) TensuraRaces.RACE_REGISTRY.get()));
        assertEquals(List.of(RrSkills.RAGNARIN, RrSkills.SUPER_RAGNARIN, RrSkills.ULTRA_RAGNARIN), ids(SkillAPI.getSkillRegistry()));
        assertInstanceOf(FormEffect.class, ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("raltetia:form")));
        // The effect's id is form, yet the registered object is the same one that
        // RrMobEffects.RAGNARIN holds.
        assertSame(ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("raltetia:form")), RrMobEffects.RAGNARIN.get());
        // This takes the first config that the loading context holds, which is the same one
        // RrTestHost reads and edits.
        ModConfig config = ModLoadingContext.get().getConfigs().get(0);
        assertEquals(ModConfig.Type.COMMON, config.type());
        assertSame(RrConfig.SPEC, config.spec());
        assertTrue(RrTestHost.HOST.forgeBusClasses.contains(DisconnectHandler.class));
    }

    private static List<ResourceLocation> ids(ForgeRegistry<?> registry) {
        // Only ids in the raltetia namespace remain, in the order that getKeys yields them.
        return registry.getKeys().stream().filter(id -> id.getNamespace().equals("raltetia")).toList();
    }
}
