// Stand-in for Minecraft's Registry: only used as a type in registry keys.
package net.minecraft.core;

public interface Registry<T> {
}
