// Stand-in for the game (Minecraft 1.19.2).
package net.minecraft.server.level;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.LevelStem;

public class ServerLevel extends Level {
    public ServerLevel(MinecraftServer server, ResourceKey<Level> key, LevelStem stem) {
        super(server, key, stem.m_204521_().m_203334_(), false);
    }
}
