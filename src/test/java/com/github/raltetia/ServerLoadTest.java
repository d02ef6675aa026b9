package com.github.raltetia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.player.LocalPlayer;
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
        assertEquals(List.of(), host.forgeBusClasses);
        Minecraft.m_91087_().f_91074_ = new LocalPlayer(new Level());
        Minecraft.m_91087_().setCurrentServer(new ServerData("198.51.100.20:25565"));
        MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingIn());
        assertFalse(Minecraft.m_91087_().isStopped());
    }
}
