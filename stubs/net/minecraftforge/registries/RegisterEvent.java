// Stand-in for Forge's RegisterEvent: posted once per registry; a consumer runs only for its own.
package net.minecraftforge.registries;

import java.util.function.Consumer;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.ModLoadingContext;

public class RegisterEvent extends Event {
    private final ForgeRegistry<?> registry;

    public RegisterEvent(ForgeRegistry<?> registry) {
        this.registry = registry;
    }

    @SuppressWarnings("unchecked")
    public <T> void register(ResourceKey<? extends Registry<T>> key, Consumer<RegisterHelper<T>> consumer) {
        if (registry.getRegistryKey().equals(key)) {
            consumer.accept(new RegisterHelper<>((ForgeRegistry<T>) registry));
        }
    }

    public static class RegisterHelper<T> {
        private final ForgeRegistry<T> registry;

        RegisterHelper(ForgeRegistry<T> registry) {
            this.registry = registry;
        }

        /**
         * Registers under the namespace of the mod being loaded.
         */
        public void register(String path, T value) {
            registry.register(new ResourceLocation(ModLoadingContext.get().getActiveNamespace(), path), value);
        }
    }
}
