// Stand-in for the game (Minecraft 1.19.2).
package net.minecraft.world.entity;

import java.util.List;
import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.ITeleporter;

public class Entity {
    private final UUID uuid = UUID.randomUUID();
    private Level level;
    private double x;
    private double y;
    private double z;
    private float yRot;
    private float xRot;

    public Entity(Level level) {
        this.level = level;
    }

    public Level level() {
        return level;
    }

    public List<Double> position() {
        return List.of(x, y, z);
    }

    public UUID m_20148_() {
        return uuid;
    }

    public float m_146908_() {
        return yRot;
    }

    public float m_146909_() {
        return xRot;
    }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.yRot = yRot;
        this.xRot = xRot;
    }

    public boolean m_6072_() {
        return true;
    }

    public Entity changeDimension(ServerLevel destination, ITeleporter teleporter) {
        // Here the callback ignores its argument and moves this same entity; the game spawns a
        // copy in destination for non-players.
        return teleporter.placeEntity(this, (ServerLevel) level, destination, yRot, spawnPortal -> {
            level = destination;
            return this;
        });
    }
}
