// Stand-in for Tensura's TensuraRaces: the race registry, there before any RegisterEvent.
package com.github.manasmods.tensura.registry.race;

import java.util.function.Supplier;

import com.github.manasmods.tensura.race.Race;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.IForgeRegistry;

public class TensuraRaces {
    private static final ForgeRegistry<Race> RACES = new ForgeRegistry<>(new ResourceLocation("tensura", "races"));
    public static final Supplier<IForgeRegistry<Race>> RACE_REGISTRY = () -> RACES;
}
