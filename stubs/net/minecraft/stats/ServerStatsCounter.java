// Stand-in for Minecraft's ServerStatsCounter: the server side's stat counts.
package net.minecraft.stats;

public class ServerStatsCounter extends StatsCounter {
}
