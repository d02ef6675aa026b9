// Stand-in for Tensura's TensuraSkill: a ManasCore skill with a magicule cost and mastery points.
package com.github.manasmods.tensura.ability;

import com.github.manasmods.manascore.api.skills.ManasSkill;
import com.github.manasmods.manascore.api.skills.ManasSkillInstance;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class TensuraSkill extends ManasSkill {
    public ResourceLocation getSkillIcon() {
        return null;
    }

    public double magiculeCost(LivingEntity entity, ManasSkillInstance instance) {
        return 0.0D;
    }

    public int modes() {
        return 1;
    }

    public boolean isMastered(ManasSkillInstance instance, LivingEntity entity) {
        return instance.isMastered(entity);
    }

    public void addMasteryPoint(ManasSkillInstance instance, LivingEntity entity) {
        if (!instance.isMastered(entity)) instance.setMastery(instance.getMastery() + 1);
    }
}
