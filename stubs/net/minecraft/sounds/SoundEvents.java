// Stand-in for Minecraft's SoundEvents: the three sounds the mod plays.
package net.minecraft.sounds;

public class SoundEvents {
    public static final SoundEvent f_11887_ = new SoundEvent("flight_toggle");
    public static final SoundEvent f_215769_ = new SoundEvent("form_start");
    public static final SoundEvent f_12318_ = new SoundEvent("form_end");
}
