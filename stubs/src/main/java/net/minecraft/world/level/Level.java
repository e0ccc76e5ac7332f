// Stand-in for the game (Minecraft 1.19.2).
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.levelgen.Heightmap;

public class Level {
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(Registry.f_122819_, new ResourceLocation("overworld"));
    private static final BlockState AIR = new BlockState(null);
    private static final BlockState GROUND = new Block(null).m_49966_();
    private static final int GROUND_HEIGHT = 64;

    public final boolean f_46443_;
    public final List<Particle> particles = new ArrayList<>();
    private final MinecraftServer server;
    private final ResourceKey<Level> key;
    private final DimensionType type;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();

    public Level(MinecraftServer server, ResourceKey<Level> key, DimensionType type, boolean clientSide) {
        this.server = server;
        this.key = key;
        this.type = type;
        this.f_46443_ = clientSide;
    }

    public ResourceKey<Level> m_46472_() {
        return key;
    }

    public MinecraftServer m_7654_() {
        return server;
    }

    public BlockState m_8055_(BlockPos pos) {
        BlockState state = blocks.get(pos);
        // Unset positions give a flat world, ground below y 64 and air above, unlike the game's
        // chunk data.
        return state != null ? state : pos.m_123342_() < GROUND_HEIGHT ? GROUND : AIR;
    }

    public boolean m_46597_(BlockPos pos, BlockState state) {
        blocks.put(pos.m_7949_(), state);
        return true;
    }

    public BlockPos m_5452_(Heightmap.Types type, BlockPos pos) {
        BlockPos.MutableBlockPos below = new BlockPos.MutableBlockPos();
        int y = m_151558_();
        // Ignores the heightmap type and scans down to the first state that is not the stub's AIR
        // instance.
        while (y > m_141937_() && m_8055_(below.m_122178_(pos.m_123341_(), y - 1, pos.m_123343_())) == AIR) {
            y--;
        }
        return new BlockPos(pos.m_123341_(), y, pos.m_123343_());
    }

    public int m_141937_() {
        return type.minY();
    }

    public int m_151558_() {
        return type.minY() + type.height();
    }

    /**
     * Records the call in particles; the game's Level body drops it.
     */
    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
        particles.add(new Particle(particle, x, y, z));
    }

    public record Particle(ParticleOptions type, double x, double y, double z) {}
}
