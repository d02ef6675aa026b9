// Stand-in for Minecraft's Entity: its level, position and UUID.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.world.level.Level;

public class Entity {
    public Level f_19853_;
    private UUID uuid = UUID.randomUUID();

    public Entity(Level level) {
        this.f_19853_ = level;
    }

    public Level m_9236_() {
        return f_19853_;
    }

    /**
     * Fixed at 0.0 here; Minecraft gives the entity's real coordinate.
     */
    public double m_20185_() {
        return 0.0D;
    }

    public double m_20186_() {
        return 0.0D;
    }

    public double m_20189_() {
        return 0.0D;
    }

    public UUID m_20148_() {
        return uuid;
    }

    public void m_20084_(UUID uuid) {
        this.uuid = uuid;
    }
}
