// Stand-in for Minecraft's client: its player, the server it is on (null in singleplayer), and
// whether it was told to stop. It connects to nothing.
package net.minecraft.client;

import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public LocalPlayer f_91074_;
    private ServerData currentServer;
    private boolean stopped;

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    public ServerData m_91089_() {
        return currentServer;
    }

    public void setCurrentServer(ServerData currentServer) {
        this.currentServer = currentServer;
    }

    public void m_91395_() {
        stopped = true;
    }

    public boolean isStopped() {
        return stopped;
    }
}
