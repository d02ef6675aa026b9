// Stand-in for Minecraft's SoundEvent: a named sound, never played here.
package net.minecraft.sounds;

public record SoundEvent(String name) {
}
