// Stand-in for Minecraft's Component: a literal text, or a translation key with its arguments
// (no language files here, so a translation reads as its key).
package net.minecraft.network.chat;

import java.util.List;

public record Component(String text, List<Object> args) {
    public static Component m_237115_(String key) {
        return new Component(key, List.of());
    }

    public static Component m_237110_(String key, Object... args) {
        return new Component(key, List.of(args));
    }

    public static Component m_237113_(String text) {
        return new Component(text, List.of());
    }

    public String getString() {
        return text;
    }
}
