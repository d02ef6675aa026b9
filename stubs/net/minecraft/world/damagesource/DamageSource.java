// Stand-in for Minecraft's DamageSource: a named cause of damage.
package net.minecraft.world.damagesource;

public record DamageSource(String msgId) {
}
