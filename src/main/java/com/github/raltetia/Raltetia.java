/*
 * Registers the mod's content on the mod event bus and its common config spec when the mod is
 * constructed, which is the loading that LoadTest checks through RrTestHost.
 */
package com.github.raltetia;

import com.github.raltetia.config.RrConfig;
import com.github.raltetia.registry.RrRegistry;

import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("raltetia")
public class Raltetia {
    public Raltetia() {
        RrRegistry.register(FMLJavaModLoadingContext.get().getModEventBus());
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, RrConfig.SPEC);
    }
}
