// Stand-in for Tensura's TensuraStats: how many bosses a player has killed.
package com.github.manasmods.tensura.registry;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.entity.player.Player;

public class TensuraStats {
    private static final Map<Player, Integer> BOSS_KILLS = new WeakHashMap<>();

    public static int getBossKilled(Player player) {
        return BOSS_KILLS.getOrDefault(player, 0);
    }

    public static void setBossKilled(Player player, int kills) {
        BOSS_KILLS.put(player, kills);
    }
}
