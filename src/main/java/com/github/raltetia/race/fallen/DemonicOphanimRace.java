/*
 * Defines the demonic ophanim stage, entered from corrupted seraphim or ophanim, and the only race
 * in these files whose isDivine returns true. It extends corrupted seraphim, so additional
 * spiritual health of 50, player size, movement speed, knockback resistance and the forgetting of
 * angel-line skills on evolution all come from parent classes. For an ophanim the evolution
 * percentage comes from demon essence; for every other race it comes from EP alone.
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

/**
 * Final stage of the fallen line: it has no default or awakening evolution, and its next-evolution
 * list is empty.
 */
public class DemonicOphanimRace extends CorruptedSeraphimRace {

	@Override
	public double getBaseHealth() {
		return 6000;
	}

	@Override
	public double getBaseAttackDamage() {
		return 4;
	}

	@Override
	public double getBaseAttackSpeed() {
		return 5;
	}

	@Override
	public double getJumpHeight() {
		return JumpPowerHelper.defaultPlayer(3);
	}

	@Override
	public double getSprintSpeed() {
		return 1.2;
	}

	@Override
	public double getSpiritualHealthMultiplier() {
		return 6;
	}

	@Override
	public Pair<Double, Double> getBaseAuraRange() {
		return Pair.of(1000000.0, 1000000.0);
	}

	@Override
	public Pair<Double, Double> getBaseMagiculeRange() {
		return Pair.of(1000000.0, 1000000.0);
	}

	@Nullable
	public Race getDefaultEvolution() {
		return null;
	}

	@Nullable
	public Race getAwakeningEvolution() {
		return null;
	}

	@Override
	public List<Race> getNextEvolutions() {
		List<Race> list = new ArrayList<>();
		return list;
	}

	@Override
	public List<Race> getPreviousEvolutions() {
		List<Race> list = new ArrayList<>();
		list.add(TensuraRaces.RACE_REGISTRY.get().getValue(RrRaces.CORRUPTED_SERAPHIM));
		// Ophanim is the second predecessor and also the race that selects the essence branch in
		// getEvolutionPercentage.
		list.add(TensuraRaces.RACE_REGISTRY.get().getValue(RrRaces.OPHANIM));
		return list;
	}

	@Override
	public double getEvolutionPercentage(Player player) {
		// Only an ophanim takes the essence path, at the same rate as the other stages: ten
		// percent per counted item.
		if(TensuraPlayerCapability.getRace(player) == TensuraRaces.RACE_REGISTRY.get().getValue(RrRaces.OPHANIM)) {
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
			// Unlike corrupted seraphim, EP is the whole requirement and the result is not capped.
			// With epToDivine at 1000000, 500000 base EP gives 50 and 1500000 gives 150.
			return (TensuraPlayerCapability.getBaseEP(player)*100)/TensuraConfig.INSTANCE.racesConfig.epToDivine.get();
		}
	}

	public boolean isDivine() {
		return true;
	}

	public List<TensuraSkill> getIntrinsicSkills() {
		List<TensuraSkill> list = super.getIntrinsicSkills();
		// Appends demonic ophanim ids after the full inherited chain, so this list also holds the
		// corrupted seraphim, fallen archangel and fallen angel skills.
		RrConfig.INSTANCE.racesConfig.demonicOphanimSkills.get().forEach(skill -> {list.add((TensuraSkill) SkillAPI.getSkillRegistry().getValue(new ResourceLocation(skill)));});
		return list;
	}

	public List<Component> getRequirementsForRendering() {
		List<Component> list = new ArrayList<>();
		list.add(Component.m_237115_("tensura.evolution_menu.ep_requirement"));
		// There is no boss-kill line here, matching the EP-only branch of getEvolutionPercentage.
		list.add(Component.m_237113_("If Ophanim:"));
		list.add(Component.m_237110_("tensura.evolution_menu.consume_requirement", TensuraMobDropItems.DEMON_ESSENCE.get().m_7968_().m_41611_()));
		return list;
	}
}
