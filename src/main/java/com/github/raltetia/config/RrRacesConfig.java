/*
 * Declares one list of skill ids per race, each in its own section under the key intrinsicSkills.
 * Through RrConfig, a path reads like races.angelSkills.intrinsicSkills. Defaults are namespaced
 * strings such as tensura:heavenly_eye.
 */
package com.github.raltetia.config;

import java.util.Arrays;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

public class RrRacesConfig {
    public final ForgeConfigSpec.ConfigValue<List<? extends String>> angelSkills;
    public final ForgeConfigSpec.ConfigValue<List<? extends String>> archangelSkills;
    public final ForgeConfigSpec.ConfigValue<List<? extends String>> seraphimSkills;
    public final ForgeConfigSpec.ConfigValue<List<? extends String>> ophanimSkills;
    public final ForgeConfigSpec.ConfigValue<List<? extends String>> fallenAngelSkills;
    public final ForgeConfigSpec.ConfigValue<List<? extends String>> fallenArchangelSkills;
    public final ForgeConfigSpec.ConfigValue<List<? extends String>> corruptedSeraphimSkills;
    public final ForgeConfigSpec.ConfigValue<List<? extends String>> demonicOphanimSkills;
    public final ForgeConfigSpec.ConfigValue<List<? extends String>> elementalSkills;
    public final ForgeConfigSpec.ConfigValue<List<? extends String>> spiritSkills;
    public final ForgeConfigSpec.ConfigValue<List<? extends String>> fairySkills;
    public final ForgeConfigSpec.ConfigValue<List<? extends String>> divineFairySkills;

    /**
     * Every block reuses the key intrinsicSkills, and only the surrounding push and pop give each
     * one a distinct path. Dropping a pop would nest the next race's section inside the previous
     * one.
     */
    public RrRacesConfig(ForgeConfigSpec.Builder builder) {
        // The validator (element) -> true used in every block accepts any element, so a malformed
        // id in the file is kept as written when the config loads.
        builder.push("angelSkills");
        this.angelSkills = builder
                .comment("Intrinsic skills of Angel")
                .defineList("intrinsicSkills", Arrays.asList("tensura:holy_attack_resistance", "tensura:light_attack_resistance", "tensura:heavenly_eye"), (element) -> true);
        builder.pop();

        builder.push("archangelSkills");
        this.archangelSkills = builder
                .comment("Intrinsic skills of Archangel")
                .defineList("intrinsicSkills", Arrays.asList("tensura:spiritual_attack_resistance", "tensura:majesty", "tensura:sacred_haki"), (element) -> true);
        builder.pop();

        // The Seraphim and Corrupted Seraphim defaults each hold two nullification ids, pairing
        // holy and light on one side with magic and darkness on the other.
        builder.push("seraphimSkills");
        this.seraphimSkills = builder
                .comment("Intrinsic skills of Seraphim")
                .defineList("intrinsicSkills", Arrays.asList("tensura:holy_attack_nullification", "tensura:light_attack_nullification"), (element) -> true);
        builder.pop();

        // Ophanim, Demonic Ophanim and Divine Fairy all default to the single entry
        // tensura:divine_ki_release; each is its own list, so editing one leaves the others
        // unchanged.
        builder.push("ophanimSkills");
        this.ophanimSkills = builder
                .comment("Intrinsic skills of Ophanim")
                .defineList("intrinsicSkills", Arrays.asList("tensura:divine_ki_release"), (element) -> true);
        builder.pop();

        // Fallen Angel has the longest default, with five entries.
        builder.push("fallenAngelSkills");
        this.fallenAngelSkills = builder
                .comment("Intrinsic skills of Fallen Angel")
                .defineList("intrinsicSkills", Arrays.asList("tensura:magic_resistance", "tensura:darkness_attack_resistance", "tensura:pain_resistance", "tensura:magic_sense", "tensura:charm"), (element) -> true);
        builder.pop();

        builder.push("fallenArchangelSkills");
        this.fallenArchangelSkills = builder
                .comment("Intrinsic skills of Fallen Archangel")
                .defineList("intrinsicSkills", Arrays.asList("tensura:demon_lord_haki", "tensura:magic_aura", "tensura:mortal_fear"), (element) -> true);
        builder.pop();

        builder.push("corruptedSeraphimSkills");
        this.corruptedSeraphimSkills = builder
                .comment("Intrinsic skills of Corrupted Seraphim")
                .defineList("intrinsicSkills", Arrays.asList("tensura:magic_nullification", "tensura:darkness_attack_nullification"), (element) -> true);
        builder.pop();

        builder.push("demonicOphanimSkills");
        this.demonicOphanimSkills = builder
                .comment("Intrinsic skills of Demonic Ophanim")
                .defineList("intrinsicSkills", Arrays.asList("tensura:divine_ki_release"), (element) -> true);
        builder.pop();

        // Elemental's defaults overlap Fallen Archangel's on tensura:magic_aura and Fallen Angel's
        // on tensura:magic_sense.
        builder.push("elementalSkills");
        this.elementalSkills = builder
                .comment("Intrinsic skills of Elemental")
                .defineList("intrinsicSkills", Arrays.asList("tensura:physical_attack_resistance", "tensura:magic_aura", "tensura:magic_sense", "tensura:telepathy"), (element) -> true);
        builder.pop();

        // Spirit and Fairy default to empty lists through Arrays.asList() with no arguments, so
        // these sections stay empty until entries are added to the file.
        builder.push("spiritSkills");
        this.spiritSkills = builder
                .comment("Intrinsic skills of Spirit")
                .defineList("intrinsicSkills", Arrays.asList(), (element) -> true);
        builder.pop();

        builder.push("fairySkills");
        this.fairySkills = builder
                .comment("Intrinsic skills of Fairy")
                .defineList("intrinsicSkills", Arrays.asList(), (element) -> true);
        builder.pop();

        builder.push("divineFairySkills");
        this.divineFairySkills = builder
                .comment("Intrinsic skills of Divine Fairy")
                .defineList("intrinsicSkills", Arrays.asList("tensura:divine_ki_release"), (element) -> true);
        builder.pop();
    }
}
