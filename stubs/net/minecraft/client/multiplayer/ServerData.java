// Stand-in for Minecraft's ServerData: a server entry and its address as typed (f_105363_).
package net.minecraft.client.multiplayer;

public class ServerData {
    public String f_105363_;

    public ServerData(String address) {
        this.f_105363_ = address;
    }
}
