// Stand-in for Tensura's SkillHelper: paying a skill's magicule cost.
package com.github.manasmods.tensura.ability;

import com.github.manasmods.manascore.api.skills.ManasSkillInstance;
import com.github.manasmods.tensura.capability.race.TensuraPlayerCapability;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class SkillHelper {
    /**
     * True when a player's magicule is below the skill's cost, and nothing is taken; otherwise the
     * cost is taken and the answer is false.
     */
    public static boolean outOfMagicule(LivingEntity entity, ManasSkillInstance instance) {
        if (!(entity instanceof Player player)) return false;
        double cost = ((TensuraSkill) instance.getSkill()).magiculeCost(entity, instance);
        TensuraPlayerCapability cap = TensuraPlayerCapability.getFrom(player).orElseThrow();
        if (cap.getMagicule() < cost) return true;
        cap.setMagicule(cap.getMagicule() - cost);
        return false;
    }
}
