// Stand-in for Tensura's EP capability: nothing here reads an entity's EP, so the update is a no-op.
package com.github.manasmods.tensura.capability.ep;

import net.minecraft.world.entity.LivingEntity;

public class TensuraEPCapability {
    public static void updateEP(LivingEntity entity) {
    }
}
