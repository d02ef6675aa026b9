/*
 * Adds three intrinsic skills to the ManasCore skill registry during Forge's mod-bus registry
 * event and exposes their ids as ResourceLocation constants for lookup elsewhere.
 */
package com.github.raltetia.registry.skill;

import com.github.manasmods.manascore.api.skills.SkillAPI;
import com.github.raltetia.ability.skill.intrinsic.RagnarinSkill;
import com.github.raltetia.ability.skill.intrinsic.SuperRagnarinSkill;
import com.github.raltetia.ability.skill.intrinsic.UltraRagnarinSkill;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.RegisterEvent;

@Mod.EventBusSubscriber(modid = "raltetia", bus = Mod.EventBusSubscriber.Bus.MOD)
public class RrSkills {
    /**
     * Each id must match the name handed to helper.register below; raltetia matches only while
     * this mod's id is raltetia.
     */
    public static final ResourceLocation RAGNARIN = new ResourceLocation("raltetia", "ragnarin");
    public static final ResourceLocation SUPER_RAGNARIN = new ResourceLocation("raltetia", "super_ragnarin");
    public static final ResourceLocation ULTRA_RAGNARIN = new ResourceLocation("raltetia", "ultra_ragnarin");

    @SubscribeEvent
    public static void register(RegisterEvent event) {
        // The lambda runs only for the firing whose key is the skill registry's key; every other
        // registry's firing skips it.
        event.register(SkillAPI.getSkillRegistry().getRegistryKey(), helper -> {
            helper.register("ragnarin", new RagnarinSkill());
            helper.register("super_ragnarin", new SuperRagnarinSkill());
            helper.register("ultra_ragnarin", new UltraRagnarinSkill());
        });
    }
}
