/*
 * Hands the mod event bus to the effect register so its registrations attach there.
 */
package com.github.raltetia.registry;

import com.github.raltetia.registry.effects.RrMobEffects;

import net.minecraftforge.eventbus.api.IEventBus;

public class RrRegistry {
    public static void register(IEventBus modEventBus) {
        RrMobEffects.init(modEventBus);
    }
}
