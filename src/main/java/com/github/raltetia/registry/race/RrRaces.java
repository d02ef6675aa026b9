/*
 * Adds twelve races to the Tensura race registry when Forge fires its registry event, and exposes
 * a ResourceLocation constant for each one so other code can look it up. Forge calls register
 * itself because the class subscribes through its annotation; nothing else has to call it. Each
 * constant repeats the name passed to helper.register, so a rename must be made in both places.
 */
package com.github.raltetia.registry.race;

import com.github.manasmods.tensura.registry.race.TensuraRaces;
import com.github.raltetia.race.angel.AngelRace;
import com.github.raltetia.race.angel.ArchangelRace;
import com.github.raltetia.race.angel.OphanimRace;
import com.github.raltetia.race.angel.SeraphimRace;
import com.github.raltetia.race.elemental.DivineFairyRace;
import com.github.raltetia.race.elemental.ElementalRace;
import com.github.raltetia.race.elemental.FairyRace;
import com.github.raltetia.race.elemental.SpiritRace;
import com.github.raltetia.race.fallen.CorruptedSeraphimRace;
import com.github.raltetia.race.fallen.DemonicOphanimRace;
import com.github.raltetia.race.fallen.FallenAngelRace;
import com.github.raltetia.race.fallen.FallenArchangelRace;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.RegisterEvent;

/**
 * Bus.MOD is required because RegisterEvent is posted on the mod event bus; subscribed to the game
 * bus, register would never run and no race would exist.
 */
@Mod.EventBusSubscriber(modid = "raltetia", bus = Mod.EventBusSubscriber.Bus.MOD)
public class RrRaces {
    /**
     * These ids hard-code the raltetia namespace, while helper.register names take the namespace
     * of the mod doing the registering, so they only line up while this mod's id is raltetia.
     */
    public static final ResourceLocation ANGEL = new ResourceLocation("raltetia", "angel");
    public static final ResourceLocation ARCHANGEL = new ResourceLocation("raltetia", "archangel");
    public static final ResourceLocation SERAPHIM = new ResourceLocation("raltetia", "seraphim");
    public static final ResourceLocation OPHANIM = new ResourceLocation("raltetia", "ophanim");

    public static final ResourceLocation FALLEN_ANGEL = new ResourceLocation("raltetia", "fallen_angel");
    public static final ResourceLocation FALLEN_ARCHANGEL = new ResourceLocation("raltetia", "fallen_archangel");
    public static final ResourceLocation CORRUPTED_SERAPHIM = new ResourceLocation("raltetia", "corrupted_seraphim");
    public static final ResourceLocation DEMONIC_OPHANIM = new ResourceLocation("raltetia", "demonic_ophanim");

    public static final ResourceLocation ELEMENTAL = new ResourceLocation("raltetia", "elemental");
    public static final ResourceLocation SPIRIT = new ResourceLocation("raltetia", "spirit");
    public static final ResourceLocation FAIRY = new ResourceLocation("raltetia", "fairy");
    public static final ResourceLocation DIVINE_FAIRY = new ResourceLocation("raltetia", "divine_fairy");

    /**
     * RegisterEvent fires once for every registry, and event.register runs its lambda only when
     * the event's key equals the race registry's key, so all the other firings pass through
     * untouched.
     */
    @SubscribeEvent
    public static void register(RegisterEvent event){
        event.register(TensuraRaces.RACE_REGISTRY.get().getRegistryKey(), helper -> {
            helper.register("angel", new AngelRace());
            helper.register("archangel", new ArchangelRace());
            helper.register("seraphim", new SeraphimRace());
            helper.register("ophanim", new OphanimRace());

            // Fallen counterparts of the four angel races above, in the same order.
            helper.register("fallen_angel", new FallenAngelRace());
            helper.register("fallen_archangel", new FallenArchangelRace());
            helper.register("corrupted_seraphim", new CorruptedSeraphimRace());
            helper.register("demonic_ophanim", new DemonicOphanimRace());

            // Elemental group, the last four of the twelve registrations.
            helper.register("elemental", new ElementalRace());
            helper.register("spirit", new SpiritRace());
            helper.register("fairy", new FairyRace());
            helper.register("divine_fairy", new DivineFairyRace());
        });
    }
}
