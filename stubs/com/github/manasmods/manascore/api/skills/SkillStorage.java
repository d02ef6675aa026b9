// Stand-in for ManasCore's skill storage: the skills one entity has learnt.
package com.github.manasmods.manascore.api.skills;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public class SkillStorage {
    private final Map<ManasSkill, ManasSkillInstance> skills = new HashMap<>();

    public Optional<ManasSkillInstance> getSkill(ManasSkill skill) {
        return Optional.ofNullable(skills.get(skill));
    }

    public ManasSkillInstance learnSkill(ManasSkill skill) {
        return skills.computeIfAbsent(skill, ManasSkillInstance::new);
    }

    public void forgetSkill(ManasSkill skill) {
        skills.remove(skill);
    }
}
