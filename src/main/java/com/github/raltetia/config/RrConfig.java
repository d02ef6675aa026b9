/*
 * Builds the Forge config spec once in the static initializer, nesting race settings under "races"
 * and skill settings under "skills". INSTANCE holds the typed values and SPEC the matching spec,
 * both taken from the same configure call.
 */
package com.github.raltetia.config;

import net.minecraftforge.common.ForgeConfigSpec;

import org.apache.commons.lang3.tuple.Pair;

public class RrConfig {
    public static final RrConfig INSTANCE;
    public static final ForgeConfigSpec SPEC;

    public final RrRacesConfig racesConfig;
    public final RrSkillsConfig skillsConfig;

    private RrConfig(ForgeConfigSpec.Builder builder) {
        builder.push("races");
        this.racesConfig = new RrRacesConfig(builder);
        builder.pop();

        // Each push is paired with a pop, so the skills section sits beside races and not inside
        // it.
        builder.push("skills");
        this.skillsConfig = new RrSkillsConfig(builder);
        builder.pop();
    }

    static {
        Pair<RrConfig, ForgeConfigSpec> specPair = new ForgeConfigSpec.Builder().configure(RrConfig::new);
        INSTANCE = specPair.getKey();
        SPEC = specPair.getValue();
    }
}
