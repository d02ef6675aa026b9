// Stand-in for Forge's IForgeRegistry: ids to values.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V> {
    ResourceKey<Registry<V>> getRegistryKey();

    /**
     * The value under this id, or null.
     */
    V getValue(ResourceLocation id);
}
