// Stand-in for Tensura's JumpPowerHelper: a player's jump power, with extra blocks of height.
package com.github.manasmods.tensura.util;

public class JumpPowerHelper {
    public static double defaultPlayer() {
        return defaultPlayer(0.0D);
    }

    public static double defaultPlayer(double extraBlocks) {
        return 0.42D + 0.1D * extraBlocks;
    }
}
