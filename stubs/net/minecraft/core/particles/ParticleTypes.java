// Stand-in for Minecraft's ParticleTypes: the one vanilla particle the mod spawns.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final ParticleOptions f_123812_ = new ParticleOptions() {};
}
