// Stand-in for Tensura's TensuraParticles: the particle types the mod spawns.
package com.github.manasmods.tensura.registry.particle;

import java.util.function.Supplier;

import net.minecraft.core.particles.ParticleOptions;

public class TensuraParticles {
    public static final Supplier<ParticleOptions> PLASMA_FIRE = particle();
    public static final Supplier<ParticleOptions> PURPLE_LIGHTNING_SPARK = particle();
    public static final Supplier<ParticleOptions> DARK_PURPLE_LIGHTNING_SPARK = particle();
    public static final Supplier<ParticleOptions> DARK_RED_LIGHTNING_SPARK = particle();
    public static final Supplier<ParticleOptions> BLACK_LIGHTNING_EFFECT = particle();

    private static Supplier<ParticleOptions> particle() {
        ParticleOptions type = new ParticleOptions() {};
        return () -> type;
    }
}
