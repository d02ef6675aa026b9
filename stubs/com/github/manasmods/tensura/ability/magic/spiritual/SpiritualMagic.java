// Stand-in for Tensura's SpiritualMagic: the levels of spirits.
package com.github.manasmods.tensura.ability.magic.spiritual;

public class SpiritualMagic {
    public enum SpiritLevel {
        LESSER, MEDIUM, GREATER, LORD
    }
}
