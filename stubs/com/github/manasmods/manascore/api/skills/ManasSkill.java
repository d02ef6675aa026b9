// Stand-in for ManasCore's ManasSkill: the hooks ManasCore calls on a skill, all plain defaults.
package com.github.manasmods.manascore.api.skills;

import net.minecraft.world.entity.LivingEntity;

public class ManasSkill {
    /**
     * Mastery points at which an instance counts as mastered.
     */
    public int getMaxMastery() {
        return 100;
    }

    public boolean canBeToggled(ManasSkillInstance instance, LivingEntity entity) {
        return false;
    }

    public void onToggleOff(ManasSkillInstance instance, LivingEntity entity) {
    }

    public boolean canIgnoreCoolDown(ManasSkillInstance instance, LivingEntity entity) {
        return false;
    }

    public boolean canTick(ManasSkillInstance instance, LivingEntity entity) {
        return false;
    }

    public void onTick(ManasSkillInstance instance, LivingEntity entity) {
    }

    public void onPressed(ManasSkillInstance instance, LivingEntity entity) {
    }
}
