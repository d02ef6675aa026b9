// Stand-in for Minecraft's ServerPlayer: the server's player and its stats.
package net.minecraft.server.level;

import net.minecraft.stats.ServerStatsCounter;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
    private final ServerStatsCounter stats = new ServerStatsCounter();

    public ServerPlayer(Level level) {
        super(level);
    }

    public ServerStatsCounter m_8951_() {
        return stats;
    }
}
