// Stand-in for ManasCore's ManasSkillInstance: a learnt skill's tag, cooldown and mastery, and the
// press and tick that ManasCore hands on to the skill.
package com.github.manasmods.manascore.api.skills;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;

public class ManasSkillInstance {
    private final ManasSkill skill;
    private CompoundTag tag;
    private int coolDown;
    private int mastery;

    public ManasSkillInstance(ManasSkill skill) {
        this.skill = skill;
    }

    public ManasSkill getSkill() {
        return skill;
    }

    public CompoundTag getOrCreateTag() {
        if (tag == null) tag = new CompoundTag();
        return tag;
    }

    public int getCoolDown() {
        return coolDown;
    }

    public void setCoolDown(int coolDown) {
        this.coolDown = coolDown;
    }

    public int getMastery() {
        return mastery;
    }

    public void setMastery(int mastery) {
        this.mastery = mastery;
    }

    public boolean isMastered(LivingEntity entity) {
        return mastery >= skill.getMaxMastery();
    }

    /**
     * A key press: a skill on cooldown is pressed only when it may ignore the cooldown.
     */
    public void onPressed(LivingEntity entity) {
        if (coolDown > 0 && !skill.canIgnoreCoolDown(this, entity)) return;
        skill.onPressed(this, entity);
    }

    /**
     * A game tick: the cooldown counts down, and the skill ticks when it asks to.
     */
    public void onTick(LivingEntity entity) {
        if (coolDown > 0) coolDown--;
        if (skill.canTick(this, entity)) skill.onTick(this, entity);
    }
}
