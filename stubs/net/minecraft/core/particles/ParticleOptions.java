// Stand-in for Minecraft's ParticleOptions: a particle type, never rendered here.
package net.minecraft.core.particles;

public interface ParticleOptions {
}
