// Stand-in for Minecraft's Abilities: may fly (f_35936_) and is flying (f_35935_).
package net.minecraft.world.entity.player;

public class Abilities {
    public boolean f_35936_;
    public boolean f_35935_;
}
