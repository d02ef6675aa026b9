/*
 * Loads the mod on a dedicated-server ExampleHost and checks two things: a client login there
 * triggers nothing, and the fallen-angel races still read evolution progress from a ServerPlayer's
 * stats. Races are fetched from the race registry by raltetia ids.
 */
package com.github.raltetia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.github.manasmods.tensura.capability.race.TensuraPlayerCapability;
import com.github.manasmods.tensura.race.Race;
import com.github.manasmods.tensura.registry.items.TensuraMobDropItems;
import com.github.manasmods.tensura.registry.race.TensuraRaces;

import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ExampleHost;

import org.junit.jupiter.api.Test;

class ServerLoadTest {
    @Test
    void dedicatedServerLeavesTheServerLockOff() throws IOException {
        ExampleHost host = ExampleHost.load(Dist.DEDICATED_SERVER, Files.createTempDirectory("raltetia"));
        // The host reports no classes for the Forge event bus, so nothing should answer the
        // LoggingIn event posted below.
        assertEquals(List.of(), host.forgeBusClasses);
        // Player and server are set first, so a running client afterwards comes from having no
        // listener, not from missing state. This relies on nothing earlier in the same run having
        // stopped the shared client.
        Minecraft.m_91087_().f_91074_ = new LocalPlayer(new Level());
        Minecraft.m_91087_().setCurrentServer(new ServerData("198.51.100.20:25565"));
        MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingIn());
        assertFalse(Minecraft.m_91087_().isStopped());
    }

    @Test
    void dedicatedServerScoresDemonEssenceWithoutTheClientsClasses() throws IOException {
        ExampleHost.load(Dist.DEDICATED_SERVER, Files.createTempDirectory("raltetia"));
        ServerPlayer player = new ServerPlayer(new Level());
        // Three uses of the demon essence item, set directly on the server player's counter.
        player.m_8951_().setValue(Stats.f_12982_.m_12902_(TensuraMobDropItems.DEMON_ESSENCE.get()), 3);
        List<String> angels = List.of("angel", "archangel", "seraphim", "ophanim");
        List<String> fallen = List.of("fallen_angel", "fallen_archangel", "corrupted_seraphim", "demonic_ophanim");
        // Angel stages and their fallen forms are paired by index, so both lists must keep the
        // same order and length.
        for (int stage = 0; stage < angels.size(); stage++) {
            TensuraPlayerCapability.getFrom(player).orElseThrow().setRace(race(angels.get(stage)));
            assertEquals(30.0, race(fallen.get(stage)).getEvolutionPercentage(player));
        }
    }

    private static Race race(String path) {
        return TensuraRaces.RACE_REGISTRY.get().getValue(new ResourceLocation("raltetia", path));
    }
}
