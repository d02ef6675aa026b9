// Stand-in for Minecraft's LocalPlayer: the client's player and its stats.
package net.minecraft.client.player;

import net.minecraft.stats.StatsCounter;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class LocalPlayer extends Player {
    private final StatsCounter stats = new StatsCounter();

    public LocalPlayer(Level level) {
        super(level);
    }

    public StatsCounter m_108630_() {
        return stats;
    }
}
