/*
 * Defines the fallen archangel stage, reached from fallen angel or archangel. Its default
 * evolution is corrupted seraphim, and it has no harvest festival evolution. It overrides the
 * fallen angel's stats but keeps its flight toggle, darkness bonus, awakening evolution and
 * evolution rewards. Corrupted seraphim and demonic ophanim extend it in turn. An archangel's
 * evolution percentage comes from demon essence, and any other race's from base EP.
 */
package com.github.raltetia.race.fallen;

import com.github.manasmods.manascore.api.skills.SkillAPI;
import com.github.manasmods.tensura.ability.TensuraSkill;
import com.github.manasmods.tensura.capability.race.TensuraPlayerCapability;
import com.github.manasmods.tensura.config.TensuraConfig;
import com.github.manasmods.tensura.race.Race;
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

public class FallenArchangelRace extends FallenAngelRace {

	public FallenArchangelRace() {
		// Passes EASY explicitly; the subclasses declare no constructor of their own, so they get
		// the same difficulty.
		super(Difficulty.EASY);
	}

	@Override
	public double getBaseHealth() {
		return 100;
	}

	@Override
	public double getBaseAttackDamage() {
		return 2;
	}

	@Override
	public double getBaseAttackSpeed() {
		return 4.2;
	}

	@Override
	public double getJumpHeight() {
		return JumpPowerHelper.defaultPlayer(1);
	}

	@Override
	public double getSprintSpeed() {
		return 0.5;
	}

	@Override
	public double getAdditionalSpiritualHealth() {
		return 30;
	}

	@Override
	public double getSpiritualHealthMultiplier() {
		return 2.5;
	}

	@Override
	public Pair<Double, Double> getBaseAuraRange() {
		return Pair.of(60000.0, 60000.0);
	}

	@Override
	public Pair<Double, Double> getBaseMagiculeRange() {
		return Pair.of(140000.0, 140000.0);
	}

	/**
	 * Default and awakening evolution both lead to corrupted seraphim; the awakening one is
	 * inherited from fallen angel.
	 */
	public Race getDefaultEvolution() {
		return TensuraRaces.RACE_REGISTRY.get().getValue(RrRaces.CORRUPTED_SERAPHIM);
	}

	@Override
	@Nullable
	public Race getHarvestFestivalEvolution() {
		// This null also carries over to corrupted seraphim and demonic ophanim, which do not
		// override this method.
		return null;
	}

	public List<Component> getRequirementsForRendering() {
		List<Component> list = new ArrayList<>();
		list.add(Component.m_237115_("tensura.evolution_menu.ep_requirement"));
		// This heading separates the EP path from the demon essence line, which applies only to an
		// archangel.
		list.add(Component.m_237113_("If Archangel:"));
		list.add(Component.m_237110_("tensura.evolution_menu.consume_requirement", TensuraMobDropItems.DEMON_ESSENCE.get().m_7968_().m_41611_()));
		return list;
	}

	@Override
	public List<Race> getNextEvolutions() {
		List<Race> list = new ArrayList<>();
		list.add(TensuraRaces.RACE_REGISTRY.get().getValue(RrRaces.CORRUPTED_SERAPHIM));
		return list;
	}

	@Override
	public List<Race> getPreviousEvolutions() {
		List<Race> list = new ArrayList<>();
		list.add(TensuraRaces.RACE_REGISTRY.get().getValue(RrRaces.FALLEN_ANGEL));
		list.add(TensuraRaces.RACE_REGISTRY.get().getValue(RrRaces.ARCHANGEL));
		return list;
	}

	@Override
	public double getEvolutionPercentage(Player player) {
		// Archangel is the only race that takes the essence branch; fallen angel, the other listed
		// predecessor, falls through to the EP branch.
		if(TensuraPlayerCapability.getRace(player) == TensuraRaces.RACE_REGISTRY.get().getValue(RrRaces.ARCHANGEL)) {
			int essence = 0;
			// ServerPlayer first: a dedicated server has no LocalPlayer class to test against.
			if(player instanceof ServerPlayer serverPlayer) {
				essence = serverPlayer.m_8951_().m_13015_(Stats.f_12982_.m_12902_(TensuraMobDropItems.DEMON_ESSENCE.get()));
			} else if(player instanceof LocalPlayer localPlayer) {
				essence = localPlayer.m_108630_().m_13015_(Stats.f_12982_.m_12902_(TensuraMobDropItems.DEMON_ESSENCE.get()));
			}
			return essence * 10d;
		}
		else {
			// An uncapped EP ratio scaled to percent: with epToEnlightened at 100000, 50000 base
			// EP gives 50 and 150000 gives 150.
			return (TensuraPlayerCapability.getBaseEP(player)*100)/TensuraConfig.INSTANCE.racesConfig.epToEnlightened.get();
		}
	}

	@Override
	public boolean isSpiritual() {
		return true;
	}

	public List<TensuraSkill> getIntrinsicSkills() {
		List<TensuraSkill> list = super.getIntrinsicSkills();
		// Adds fallen archangel ids after the fallen angel ones collected by the parent call.
		RrConfig.INSTANCE.racesConfig.fallenArchangelSkills.get().forEach(skill -> {list.add((TensuraSkill) SkillAPI.getSkillRegistry().getValue(new ResourceLocation(skill)));});
		return list;
	}
}
