// Stand-in for Tensura's TensuraParticleHelper: particles are not rendered here, so these are no-ops.
package com.github.manasmods.tensura.client.particle;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class TensuraParticleHelper {
    /**
     * Empty body here, so no particles are spawned or sent, unlike the real helper.
     */
    public static void addServerParticlesAroundSelf(Entity entity, ParticleOptions particle) {
    }

    public static void addParticlesAroundSelf(Entity entity, ParticleOptions particle, double radius) {
    }

    public static void spawnServerParticles(Level level, ParticleOptions particle, double x, double y, double z, int count,
                                            double xOffset, double yOffset, double zOffset, double speed, boolean force) {
    }
}
