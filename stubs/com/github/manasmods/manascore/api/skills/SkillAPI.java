// Stand-in for ManasCore's SkillAPI: the skill registry and each entity's skills.
package com.github.manasmods.manascore.api.skills;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.registries.ForgeRegistry;

public class SkillAPI {
    private static final ForgeRegistry<ManasSkill> SKILLS = new ForgeRegistry<>(new ResourceLocation("manascore", "skills"));
    private static final Map<LivingEntity, SkillStorage> STORAGES = new WeakHashMap<>();

    public static ForgeRegistry<ManasSkill> getSkillRegistry() {
        return SKILLS;
    }

    public static SkillStorage getSkillsFrom(LivingEntity entity) {
        // Memory only here; ManasCore saves an entity's skills with the entity.
        return STORAGES.computeIfAbsent(entity, e -> new SkillStorage());
    }
}
