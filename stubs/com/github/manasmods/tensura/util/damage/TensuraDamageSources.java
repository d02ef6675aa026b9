// Stand-in for Tensura's TensuraDamageSources: the damage of running out of energy.
package com.github.manasmods.tensura.util.damage;

import net.minecraft.world.damagesource.DamageSource;

public class TensuraDamageSources {
    public static final DamageSource OUT_OF_ENERGY = new DamageSource("tensura.out_of_energy");
}
