// Stand-in for Tensura's config: the evolution thresholds, at their defaults.
package com.github.manasmods.tensura.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class TensuraConfig {
    public static final TensuraConfig INSTANCE = new ForgeConfigSpec.Builder().configure(TensuraConfig::new).getLeft();

    public final RacesConfig racesConfig;

    private TensuraConfig(ForgeConfigSpec.Builder builder) {
        builder.push("races");
        this.racesConfig = new RacesConfig(builder);
        builder.pop();
    }

    public static class RacesConfig {
        public final ForgeConfigSpec.DoubleValue epToEnlightened;
        public final ForgeConfigSpec.DoubleValue epToSaint;
        public final ForgeConfigSpec.DoubleValue epToDivine;
        public final ForgeConfigSpec.IntValue bossForSaint;

        RacesConfig(ForgeConfigSpec.Builder builder) {
            this.epToEnlightened = builder.defineInRange("epToEnlightened", 100000.0D, 0.0D, 1.0E9D);
            this.epToSaint = builder.defineInRange("epToSaint", 400000.0D, 0.0D, 1.0E9D);
            this.epToDivine = builder.defineInRange("epToDivine", 1000000.0D, 0.0D, 1.0E9D);
            this.bossForSaint = builder.defineInRange("bossForSaint", 10, 0, 1000);
        }
    }
}
