// Stand-in for Minecraft's Attributes: the vanilla attributes the mod and a player use.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
    public static final Attribute f_22276_ = new Attribute("generic.max_health", 20.0D);
    public static final Attribute f_22281_ = new Attribute("generic.attack_damage", 1.0D);
    public static final Attribute f_22279_ = new Attribute("generic.movement_speed", 0.1D);
    public static final Attribute f_22284_ = new Attribute("generic.armor", 0.0D);
}
