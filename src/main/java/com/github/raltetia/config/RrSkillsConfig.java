/*
 * Defines the numeric skill settings as Forge DoubleValues, each in its own section under a key
 * named multiplier or cost. defineInRange fixes a default, a minimum and a maximum for each value.
 * Three levels each carry damage, speed and armor multipliers plus a magicule cost, while
 * mastered_cost_reduction and damage are shared across levels. UltraRagnarinSkill reads the
 * level_3 entries, mastered_cost_reduction and damage.
 */
package com.github.raltetia.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class RrSkillsConfig {
    public final ForgeConfigSpec.DoubleValue level_1_damage;
    public final ForgeConfigSpec.DoubleValue level_1_speed;
    public final ForgeConfigSpec.DoubleValue level_1_armor;
    public final ForgeConfigSpec.DoubleValue level_1_magicule;
    public final ForgeConfigSpec.DoubleValue level_2_damage;
    public final ForgeConfigSpec.DoubleValue level_2_speed;
    public final ForgeConfigSpec.DoubleValue level_2_armor;
    public final ForgeConfigSpec.DoubleValue level_2_magicule;
    public final ForgeConfigSpec.DoubleValue level_3_damage;
    public final ForgeConfigSpec.DoubleValue level_3_speed;
    public final ForgeConfigSpec.DoubleValue level_3_armor;
    public final ForgeConfigSpec.DoubleValue level_3_magicule;
    public final ForgeConfigSpec.DoubleValue mastered_cost_reduction;
    public final ForgeConfigSpec.DoubleValue damage;

    public RrSkillsConfig(ForgeConfigSpec.Builder builder) {
        // Through RrConfig's outer push, this path becomes skills.level_1_damage.multiplier. The
        // next value is then skills.level_1_speed.multiplier, and so on.
        builder.push("level_1_damage");
        this.level_1_damage = builder
                .comment("Damage buff from level 1")
                .defineInRange("multiplier", 0.1, 0.0, 100.0);
        builder.pop();

        builder.push("level_1_speed");
        this.level_1_speed = builder
                .comment("Speed buff from level 1")
                .defineInRange("multiplier", 0.05, 0.0, 100.0);
        builder.pop();

        builder.push("level_1_armor");
        this.level_1_armor = builder
                .comment("Armor buff from level 1")
                .defineInRange("multiplier", 0.1, 0.0, 100.0);
        builder.pop();

        // The default 5000 is an int widened to double by defineInRange. All three levels share
        // the 5000 default, with a range of 0 to 1000000.
        builder.push("level_1_magicule");
        this.level_1_magicule = builder
                .comment("Magicule cost from level 1")
                .defineInRange("cost", 5000, 0.0, 1000000.0);
        builder.pop();

        // Level 2 defaults sit between levels 1 and 3: 0.25 for damage and armor, 0.1 for speed.
        builder.push("level_2_damage");
        this.level_2_damage = builder
                .comment("Damage buff from level 2")
                .defineInRange("multiplier", 0.25, 0.0, 100.0);
        builder.pop();

        builder.push("level_2_speed");
        this.level_2_speed = builder
                .comment("Speed buff from level 2")
                .defineInRange("multiplier", 0.1, 0.0, 100.0);
        builder.pop();

        builder.push("level_2_armor");
        this.level_2_armor = builder
                .comment("Armor buff from level 2")
                .defineInRange("multiplier", 0.25, 0.0, 100.0);
        builder.pop();

        builder.push("level_2_magicule");
        this.level_2_magicule = builder
                .comment("Magicule cost from level 2")
                .defineInRange("cost", 5000, 0.0, 1000000.0);
        builder.pop();

        // Level 3 has the largest defaults, 0.5 for damage and armor and 0.15 for speed. Applied
        // as MULTIPLY_TOTAL amounts, they make attack and armor 1.5 times their totals and speed
        // 1.15 times.
        builder.push("level_3_damage");
        this.level_3_damage = builder
                .comment("Damage buff from level 3")
                .defineInRange("multiplier", 0.5, 0.0, 100.0);
        builder.pop();

        builder.push("level_3_speed");
        this.level_3_speed = builder
                .comment("Speed buff from level 3")
                .defineInRange("multiplier", 0.15, 0.0, 100.0);
        builder.pop();

        builder.push("level_3_armor");
        this.level_3_armor = builder
                .comment("Armor buff from level 3")
                .defineInRange("multiplier", 0.5, 0.0, 100.0);
        builder.pop();

        builder.push("level_3_magicule");
        this.level_3_magicule = builder
                .comment("Magicule cost from level 3")
                .defineInRange("cost", 5000, 0.0, 1000000.0);
        builder.pop();

        // The range is 0 to 1 because the value multiplies the cost. With a cost of 5000, 0.5
        // gives 2500, 1.0 leaves 5000, and 0.0 makes activation free.
        builder.push("mastered_cost_reduction");
        this.mastered_cost_reduction = builder
                .comment("Cost reduction from mastering previous level")
                .defineInRange("multiplier", 0.5, 0.0, 1.0);
        builder.pop();

        // The skill uses this value as the OUT_OF_ENERGY damage dealt on each tick of an
        // unmastered form; the default is 10 and the maximum 10000.
        builder.push("damage");
        this.damage = builder
                .comment("Damage from all levels")
                .defineInRange("multiplier", 10, 0.0, 10000.0);
        builder.pop();
    }
}
