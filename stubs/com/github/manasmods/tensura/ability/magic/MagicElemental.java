// Stand-in for Tensura's MagicElemental: the elements of spirits.
package com.github.manasmods.tensura.ability.magic;

public enum MagicElemental {
    EARTH, FIRE, WATER, WIND, SPACE, LIGHT, DARKNESS
}
