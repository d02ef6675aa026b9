package com.github.raltetia.registry.effects;

import com.github.raltetia.effect.skill.FormEffect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class RrMobEffects {
    public static void init(IEventBus eventBus) {
        registry.register(eventBus);
    }
    /**
     * All effect ids from this register go under the raltetia namespace.
     */
    private static final DeferredRegister<MobEffect> registry = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "raltetia");

    /**
     * The registered id is raltetia:form, whatever the field is called. 0x4C4C4C is the
     * effect's RGB colour.
     */
    public static final RegistryObject<MobEffect> RAGNARIN = registry.register("form", () -> new FormEffect(MobEffectCategory.BENEFICIAL, 0x4C4C4C));
}
