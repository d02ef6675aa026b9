/*
 * Defines the corrupted seraphim stage of the fallen line, reached from fallen archangel or
 * seraphim and leading only to demonic ophanim. It extends fallen archangel, so any hook not
 * overridden here comes from the parent classes. That covers player size, movement speed, the null
 * harvest festival evolution and the evolution rewards that make the player forget angel-line
 * skills. The evolution percentage is computed one of two ways depending on the player's current
 * race, and the rendered requirements list both.
 */
package com.github.raltetia.race.fallen;

import com.github.manasmods.manascore.api.skills.SkillAPI;
import com.github.manasmods.tensura.ability.TensuraSkill;
import com.github.manasmods.tensura.capability.race.TensuraPlayerCapability;
import com.github.manasmods.tensura.config.TensuraConfig;
import com.github.manasmods.tensura.race.Race;
import com.github.manasmods.tensura.registry.TensuraStats;
import com.github.manasmods.tensura.registry.items.TensuraMobDropItems;
import com.github.manasmods.tensura.registry.race.TensuraRaces;
import com.github.manasmods.tensura.util.JumpPowerHelper;
import com.github.raltetia.config.RrConfig;
import com.github.raltetia.registry.race.RrRaces;
import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.world.entity.player.Player;

import org.jetbrains.annotations.Nullable;

/**
 * No constructor is declared, so the default one runs the fallen archangel no-argument constructor
 * and the race gets EASY difficulty.
 */
public class CorruptedSeraphimRace extends FallenArchangelRace {

	@Override
	public double getBaseHealth() {
		return 1000;
	}

	@Override
	public double getBaseAttackDamage() {
		return 3;
	}

	@Override
	public double getBaseAttackSpeed() {
		return 4.5;
	}

	@Override
	public double getJumpHeight() {
		return JumpPowerHelper.defaultPlayer(2);
	}

	@Override
	public double getSprintSpeed() {
		return 1;
	}

	@Override
	public double getAdditionalSpiritualHealth() {
		// Demonic ophanim does not override this, so that stage also gets 50 additional spiritual
		// health.
		return 50;
	}

	@Override
	public double getSpiritualHealthMultiplier() {
		return 3;
	}

	@Override
	public Pair<Double, Double> getBaseAuraRange() {
		return Pair.of(400000.0, 400000.0);
	}

	@Override
	public Pair<Double, Double> getBaseMagiculeRange() {
		return Pair.of(400000.0, 400000.0);
	}

	@Nullable
	public Race getDefaultEvolution() {
		// Default and awakening evolution both point to demonic ophanim, which is also the only
		// entry in getNextEvolutions.
		return TensuraRaces.RACE_REGISTRY.get().getValue(RrRaces.DEMONIC_OPHANIM);
	}

	@Nullable
	public Race getAwakeningEvolution() {
		return TensuraRaces.RACE_REGISTRY.get().getValue(RrRaces.DEMONIC_OPHANIM);
	}

	@Override
	public List<Race> getNextEvolutions() {
		List<Race> list = new ArrayList<>();
		list.add(TensuraRaces.RACE_REGISTRY.get().getValue(RrRaces.DEMONIC_OPHANIM));
		return list;
	}

	@Override
	public List<Race> getPreviousEvolutions() {
		List<Race> list = new ArrayList<>();
		list.add(TensuraRaces.RACE_REGISTRY.get().getValue(RrRaces.FALLEN_ARCHANGEL));
		list.add(TensuraRaces.RACE_REGISTRY.get().getValue(RrRaces.SERAPHIM));
		return list;
	}

	@Override
	public double getEvolutionPercentage(Player player) {
		// A seraphim's percentage comes from demon essence alone; any other race's comes from EP
		// and boss kills.
		if(TensuraPlayerCapability.getRace(player) == TensuraRaces.RACE_REGISTRY.get().getValue(RrRaces.SERAPHIM)) {
			int essence = 0;
			// Only LocalPlayer and ServerPlayer stats are read. Any other Player counts as 0
			// essence.
			// ServerPlayer first: a dedicated server has no LocalPlayer class to test against.
			if(player instanceof ServerPlayer serverPlayer) {
				essence = serverPlayer.m_8951_().m_13015_(Stats.f_12982_.m_12902_(TensuraMobDropItems.DEMON_ESSENCE.get()));
			} else if(player instanceof LocalPlayer localPlayer) {
				essence = localPlayer.m_108630_().m_13015_(Stats.f_12982_.m_12902_(TensuraMobDropItems.DEMON_ESSENCE.get()));
			}
			// Ten percent per counted essence with no cap, so 10 items give 100 and 12 give 120.
			return essence * 10d;
		}
		else {
			// Each half is capped at 50, so both must be met to reach 100. With epToSaint at
			// 400000, 200000 base EP gives 25 and 800000 gives 50, not 100.
			double ep = Math.min((TensuraPlayerCapability.getBaseEP(player)*50)/TensuraConfig.INSTANCE.racesConfig.epToSaint.get(), 50);
			double boss = Math.min((TensuraStats.getBossKilled(player)*50)/TensuraConfig.INSTANCE.racesConfig.bossForSaint.get() ,50);

			return ep + boss;
		}
	}

	public List<TensuraSkill> getIntrinsicSkills() {
		List<TensuraSkill> list = super.getIntrinsicSkills();
		// Appends this stage's configured ids to the inherited list, which grows along the chain:
		// base race skills, then fallen angel, fallen archangel and corrupted seraphim entries.
		RrConfig.INSTANCE.racesConfig.corruptedSeraphimSkills.get().forEach(skill -> {list.add((TensuraSkill) SkillAPI.getSkillRegistry().getValue(new ResourceLocation(skill)));});
		return list;
	}

	public List<Component> getRequirementsForRendering() {
		List<Component> list = new ArrayList<>();
		list.add(Component.m_237115_("tensura.evolution_menu.ep_requirement"));
		list.add(Component.m_237115_("tensura.evolution_menu.boss_kill_requirement"));
		// These lines mirror getEvolutionPercentage: EP and boss kills for the general path, then
		// demon essence for a seraphim.
		list.add(Component.m_237113_("If Seraphim:"));
		list.add(Component.m_237110_("tensura.evolution_menu.consume_requirement", TensuraMobDropItems.DEMON_ESSENCE.get().m_7968_().m_41611_()));
		return list;
	}
}
