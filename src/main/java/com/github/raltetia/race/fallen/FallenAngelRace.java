/*
 * Defines the fallen angel, the entry race of the fallen line and the base class that the later
 * fallen stages extend. Its stat hooks, flight toggle, darkness spirit bonus and evolution rewards
 * apply to those stages unless they override them. Its evolution percentage comes only from demon
 * essence. triggerEvolutionRewards, which no subclass shown overrides, tops up magicule and aura
 * and then makes the player forget angel-line skills. Default and harvest festival evolution lead
 * to fallen archangel, while awakening skips ahead to corrupted seraphim.
 */
package com.github.raltetia.race.fallen;

import com.github.manasmods.manascore.api.skills.SkillAPI;
import com.github.manasmods.tensura.ability.TensuraSkill;
import com.github.manasmods.tensura.ability.magic.MagicElemental;
import com.github.manasmods.tensura.ability.magic.spiritual.SpiritualMagic;
import com.github.manasmods.tensura.capability.race.TensuraPlayerCapability;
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
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class FallenAngelRace extends Race {

	/**
	 * The no-argument constructor gives EASY difficulty; fallen archangel calls the other
	 * constructor, also with EASY.
	 */
	public FallenAngelRace() {
		super(Difficulty.EASY);
	}

	public FallenAngelRace(Difficulty difficulty){
		super(difficulty);
	}

	@Override
	public double getBaseHealth() {
		return 20;
	}

	@Override
	public float getPlayerSize() {
		return 2;
	}

	@Override
	public double getBaseAttackDamage() {
		return 1;
	}

	@Override
	public double getBaseAttackSpeed() {
		return 4;
	}

	@Override
	public double getKnockbackResistance() {
		return 0;
	}

	@Override
	public double getJumpHeight() {
		return JumpPowerHelper.defaultPlayer();
	}

	@Override
	public double getMovementSpeed() {
		return 0.1;
	}

	@Override
	public double getSprintSpeed() {
		return 0.13;
	}

	@Override
	public Pair<Double, Double> getBaseAuraRange() {
		return Pair.of(500.0, 800.0);
	}

	@Override
	public Pair<Double, Double> getBaseMagiculeRange() {
		return Pair.of(1200.0, 1500.0);
	}

	@Nullable
	public Race getDefaultEvolution() {
		return TensuraRaces.RACE_REGISTRY.get().getValue(RrRaces.FALLEN_ARCHANGEL);
	}

	/**
	 * Awakening jumps past fallen archangel straight to corrupted seraphim, which
	 * getNextEvolutions does not list.
	 */
	@Nullable
	public Race getAwakeningEvolution() {
		return TensuraRaces.RACE_REGISTRY.get().getValue(RrRaces.CORRUPTED_SERAPHIM);
	}

	@Nullable
	public Race getHarvestFestivalEvolution() {
		return TensuraRaces.RACE_REGISTRY.get().getValue(RrRaces.FALLEN_ARCHANGEL);
	}

	@Override
	public List<Race> getNextEvolutions() {
		List<Race> list = new ArrayList<>();
		list.add(TensuraRaces.RACE_REGISTRY.get().getValue(RrRaces.FALLEN_ARCHANGEL));
		return list;
	}

	public List<TensuraSkill> getIntrinsicSkills() {
		List<TensuraSkill> list = super.getIntrinsicSkills();
		RrConfig.INSTANCE.racesConfig.fallenAngelSkills.get().forEach(skill -> {list.add((TensuraSkill) SkillAPI.getSkillRegistry().getValue(new ResourceLocation(skill)));});
		return list;
	}

	public boolean isMajin() {
		return true;
	}

	@Override
	public boolean isSpiritual() {
		return true;
	}

	@Override
	public void raceAbility(Player entity) {

		// The toggle is skipped when either of the two player-state checks on the entity returns
		// true.
		if(!entity.m_5833_() && !entity.m_7500_()) {
			Level level = entity.m_9236_();
			// Both ability flags flip together, based on the current value of the first, so they
			// stay equal after each call. The two branches differ only in the value written; each
			// calls the same update method and plays the same sound at the player's position.
			if (entity.m_150110_().f_35936_) {
				entity.m_150110_().f_35936_ = false;
				entity.m_150110_().f_35935_ = false;
				entity.m_6885_();
				level.m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), SoundEvents.f_11887_, SoundSource.PLAYERS, 1.0F, 1.0F);
			} else {
				entity.m_150110_().f_35936_ = true;
				entity.m_150110_().f_35935_ = true;
				entity.m_6885_();
				level.m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), SoundEvents.f_11887_, SoundSource.PLAYERS, 1.0F, 1.0F);
			}
		}
	}

	@Override
	public List<Race> getPreviousEvolutions() {
		List<Race> list = new ArrayList<>();
		list.add(TensuraRaces.RACE_REGISTRY.get().getValue(RrRaces.ANGEL));
		return list;
	}

	@Override
	public double getEvolutionPercentage(Player player) {
		// The percentage depends only on the demon essence stat, whatever the player's current
		// race: 5 counted items give 50 and 10 give 100.
		int essence = 0;
		// ServerPlayer first: a dedicated server has no LocalPlayer class to test against.
		if(player instanceof ServerPlayer serverPlayer) {
			essence = serverPlayer.m_8951_().m_13015_(Stats.f_12982_.m_12902_(TensuraMobDropItems.DEMON_ESSENCE.get()));
		} else if(player instanceof LocalPlayer localPlayer) {
			essence = localPlayer.m_108630_().m_13015_(Stats.f_12982_.m_12902_(TensuraMobDropItems.DEMON_ESSENCE.get()));
		}
		return essence * 10d;
	}

	public List<Component> getRequirementsForRendering() {
		List<Component> list = new ArrayList<>();
		list.add(Component.m_237110_("tensura.evolution_menu.consume_requirement", TensuraMobDropItems.DEMON_ESSENCE.get().m_7968_().m_41611_()));
		return list;
	}

	@Override
	public double getElementalSpiritsChance(MagicElemental element, SpiritualMagic.SpiritLevel level) {
		// Darkness spirits are guaranteed at LESSER level and get double the base chance at other
		// levels, so a base of 30 becomes 60. Every other element keeps the base chance.
		if (element.equals(MagicElemental.DARKNESS)) return level.equals(SpiritualMagic.SpiritLevel.LESSER) ? 100 : super.getElementalSpiritsChance(element, level) * 2;
		return super.getElementalSpiritsChance(element, level);
	}

	@Override
	public void triggerEvolutionRewards(Player player) {
		//Apply magicule/aura evolution rewards, then forget the skills of the angel line
		TensuraPlayerCapability.getFrom(player).ifPresent((cap) -> {
			// A positive reward is added to the current value. With no reward, the value is only
			// raised to the minimum: 800 against a minimum of 1000 becomes 1000, while 1200 stays
			// unchanged.
			if (this.getManaEvolutionReward() > 0) cap.setBaseMagicule(cap.getBaseMagicule() + this.getManaEvolutionReward(), player);
			else if (cap.getBaseMagicule() < this.getMinBaseMagicule()) cap.setBaseMagicule(this.getMinBaseMagicule(), player);

			if (this.getAuraEvolutionReward() > 0) cap.setBaseAura(cap.getBaseAura() + this.getAuraEvolutionReward(), player);
			else if (cap.getBaseAura() < this.getMinBaseAura()) cap.setBaseAura(this.getMinBaseAura(), player);

			// Here super is Race even when a subclass runs this method, so the forget list starts
			// with the base race's intrinsic skills. It then adds the configured angel, archangel,
			// seraphim and ophanim ids, and the fallen-line lists are not included.
			List<TensuraSkill> list = super.getIntrinsicSkills();
			RrConfig.INSTANCE.racesConfig.angelSkills.get().forEach(skill -> {list.add((TensuraSkill) SkillAPI.getSkillRegistry().getValue(new ResourceLocation(skill)));});
			RrConfig.INSTANCE.racesConfig.archangelSkills.get().forEach(skill -> {list.add((TensuraSkill) SkillAPI.getSkillRegistry().getValue(new ResourceLocation(skill)));});
			RrConfig.INSTANCE.racesConfig.seraphimSkills.get().forEach(skill -> {list.add((TensuraSkill) SkillAPI.getSkillRegistry().getValue(new ResourceLocation(skill)));});
			RrConfig.INSTANCE.racesConfig.ophanimSkills.get().forEach(skill -> {list.add((TensuraSkill) SkillAPI.getSkillRegistry().getValue(new ResourceLocation(skill)));});
			list.forEach(skill -> {
				SkillAPI.getSkillsFrom(player).forgetSkill(skill);
			});
		});
		// Sync runs after the ifPresent block whether or not the capability was found.
		TensuraPlayerCapability.sync(player);
	}
}
