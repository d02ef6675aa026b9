// Stand-in for Minecraft's Player: abilities, game mode and the attributes a player carries.
package net.minecraft.world.entity.player;

import com.github.manasmods.tensura.registry.attribute.TensuraAttributeRegistry;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final Abilities abilities = new Abilities();
    private GameType gameMode = GameType.SURVIVAL;

    public Player(Level level) {
        // Only these six attributes here; a Minecraft player carries more, such as armor toughness
        // and luck.
        super(level, Attributes.f_22276_, Attributes.f_22281_, Attributes.f_22279_, Attributes.f_22284_,
                TensuraAttributeRegistry.MAX_MAGICULE.get(), TensuraAttributeRegistry.MAX_AURA.get());
    }

    public Abilities m_150110_() {
        return abilities;
    }

    /**
     * Tells the client about changed abilities: no network here.
     */
    public void m_6885_() {
    }

    public boolean m_7500_() {
        return gameMode == GameType.CREATIVE;
    }

    public boolean m_5833_() {
        return gameMode == GameType.SPECTATOR;
    }

    public void setGameMode(GameType gameMode) {
        this.gameMode = gameMode;
    }
}
