/*
 * Drives the server lock through the shared RrTestHost host: each logIn sets the current server
 * and then posts a LoggingIn event. A missing server, two addresses, and a third address after
 * m_20084_ with a fixed UUID all leave the client running. Another address with a random UUID
 * stops it.
 */
package com.github.raltetia;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ExampleHost;

import org.junit.jupiter.api.Test;

class ServerLockTest {
    /**
     * Reading this field initializes RrTestHost before any test here runs.
     */
    private static final ExampleHost HOST = RrTestHost.HOST;

    @Test
    void onlyAnUnlistedServerStopsTheClient() {
        Minecraft minecraft = Minecraft.m_91087_();
        minecraft.f_91074_ = new LocalPlayer(new Level());
        logIn(null);
        logIn("203.0.113.10:25567");
        logIn("play/203.0.113.10:25580");
        minecraft.f_91074_.m_20084_(UUID.fromString("00000000-0000-4000-8000-000000000001"));
        logIn("198.51.100.20:25565");
        // The stopped flag is never cleared, so this one check covers all four logins above.
        assertFalse(minecraft.isStopped());

        minecraft.f_91074_.m_20084_(UUID.randomUUID());
        logIn("203.0.113.10:25566");
        assertTrue(minecraft.isStopped());
    }

    private static void logIn(String address) {
        Minecraft.m_91087_().setCurrentServer(address == null ? null : new ServerData(address));
        MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingIn());
    }
}
