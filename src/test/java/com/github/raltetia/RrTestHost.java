/*
 * Shared fixture for every test: HOST is created when the class first initialises, and each helper
 * then works on the registries, player capability and config file that loading set up. race and
 * skill resolve ids in the raltetia namespace, and learn adds a skill to a player. setConfig
 * writes through configFile and reloads the host, so an edit stays in force for any test that runs
 * later in the same JVM.
 */
package com.github.raltetia;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.github.manasmods.manascore.api.skills.ManasSkill;
import com.github.manasmods.manascore.api.skills.ManasSkillInstance;
import com.github.manasmods.manascore.api.skills.SkillAPI;
import com.github.manasmods.tensura.capability.race.TensuraPlayerCapability;
import com.github.manasmods.tensura.race.Race;
import com.github.manasmods.tensura.registry.attribute.TensuraAttributeRegistry;
import com.github.manasmods.tensura.registry.race.TensuraRaces;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ExampleHost;
import net.minecraftforge.fml.ModLoadingContext;

/**
 * Loads the mod as a client through the example host, once per test JVM, and plays Tensura's part.
 */
public final class RrTestHost {
    /**
     * Because this is a static field, loading happens once, on first use of any helper, into a
     * fresh temp directory.
     */
    public static final ExampleHost HOST = ExampleHost.load(Dist.CLIENT, gameDir());

    private static Path gameDir() {
        try {
            // The exception is wrapped as unchecked because a static field initialiser cannot
            // throw a checked exception.
            return Files.createTempDirectory("raltetia");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static Race race(String path) {
        // Only the raltetia namespace is searched, so races in other namespaces cannot be reached
        // through this helper.
        return TensuraRaces.RACE_REGISTRY.get().getValue(new ResourceLocation("raltetia", path));
    }

    public static ManasSkill skill(String path) {
        return SkillAPI.getSkillRegistry().getValue(new ResourceLocation("raltetia", path));
    }

    public static TensuraPlayerCapability cap(Player player) {
        // Throws NoSuchElementException when the player has no capability attached.
        return TensuraPlayerCapability.getFrom(player).orElseThrow();
    }

    /**
     * A survival player of this race with this magicule, and 50000 / 30000 as maximum magicule / aura.
     */
    public static ServerPlayer player(String race, double magicule) {
        ServerPlayer player = new ServerPlayer(new Level());
        player.m_21051_(TensuraAttributeRegistry.MAX_MAGICULE.get()).setBaseValue(50000);
        player.m_21051_(TensuraAttributeRegistry.MAX_AURA.get()).setBaseValue(30000);
        cap(player).setRace(race(race));
        cap(player).setMagicule(magicule);
        return player;
    }

    public static ManasSkillInstance learn(Player player, String skill) {
        // Returns the skill instance that the tests then press, tick and inspect.
        return SkillAPI.getSkillsFrom(player).learnSkill(skill(skill));
    }

    /**
     * Edits the mod's config file and has the host read it again.
     */
    public static void setConfig(String path, Object value) {
        CommentedFileConfig config = configFile();
        // The edit is saved and then reloaded by HOST, so the config values that the races and
        // skills read change.
        config.set(path, value);
        config.save();
        HOST.loadConfigs();
    }

    /**
     * The mod's config file, as it is now.
     */
    public static CommentedFileConfig configFile() {
        // sync() makes load and save run at once. The builder does not read the file itself, hence
        // the call to load().
        CommentedFileConfig config = CommentedFileConfig.builder(HOST.configFile(ModLoadingContext.get().getConfigs().get(0))).sync().build();
        config.load();
        return config;
    }
}
