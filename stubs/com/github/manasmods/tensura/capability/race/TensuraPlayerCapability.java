// Stand-in for Tensura's player capability: a player's race, magicule and aura.
package com.github.manasmods.tensura.capability.race;

import java.util.Map;
import java.util.Optional;
import java.util.WeakHashMap;

import com.github.manasmods.tensura.race.Race;

import net.minecraft.world.entity.player.Player;

public class TensuraPlayerCapability {
    private static final Map<Player, TensuraPlayerCapability> DATA = new WeakHashMap<>();

    private Race race;
    private double magicule;
    private double aura;
    private double baseMagicule;
    private double baseAura;

    public static Optional<TensuraPlayerCapability> getFrom(Player player) {
        // Always present in this stub, with the data created on first use. A Forge capability
        // lookup can come back empty when the entity has none attached.
        return Optional.of(DATA.computeIfAbsent(player, p -> new TensuraPlayerCapability()));
    }

    /**
     * Sends the data to the client: no network here.
     */
    public static void sync(Player player) {
    }

    public static double getBaseEP(Player player) {
        TensuraPlayerCapability cap = getFrom(player).orElseThrow();
        return cap.baseMagicule + cap.baseAura;
    }

    public static Race getRace(Player player) {
        return getFrom(player).orElseThrow().race;
    }

    public void setRace(Race race) {
        this.race = race;
    }

    public double getMagicule() {
        return magicule;
    }

    public void setMagicule(double magicule) {
        this.magicule = magicule;
    }

    public double getAura() {
        return aura;
    }

    public void setAura(double aura) {
        this.aura = aura;
    }

    public double getBaseMagicule() {
        return baseMagicule;
    }

    public void setBaseMagicule(double baseMagicule, Player player) {
        this.baseMagicule = baseMagicule;
    }

    public double getBaseAura() {
        return baseAura;
    }

    public void setBaseAura(double baseAura, Player player) {
        this.baseAura = baseAura;
    }
}
