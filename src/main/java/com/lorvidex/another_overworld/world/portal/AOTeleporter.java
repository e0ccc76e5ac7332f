/*
 * Places an entity beside a portal in the destination level after a dimension change. placeEntity
 * lets the default repositioning run with a false flag, then searches near the source portal's x
 * and z, with y clamped into the destination's range, for an existing portal block. If none is
 * found it builds one on the surface, then puts the entity on top of it. It then records an
 * arrival cooldown in PortalCooldownTracker, the same tracker the portal block checks.
 */
package com.lorvidex.another_overworld.world.portal;

import com.lorvidex.another_overworld.registry.AOBlocks;

import java.util.Optional;
import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.common.util.ITeleporter;

public class AOTeleporter implements ITeleporter {
    private static final int SEARCH_HORIZONTAL = 8;
    private static final int SEARCH_VERTICAL = 16;
    private static final int ARRIVAL_COOLDOWN_TICKS = 40;

    private final BlockPos sourcePortalPos;

    public AOTeleporter(BlockPos sourcePortalPos) {
        this.sourcePortalPos = sourcePortalPos;
    }

    @Override
    public Entity placeEntity(Entity entity, ServerLevel currentWorld, ServerLevel destWorld, float yaw,
                              Function<Boolean, Entity> repositionEntity) {
        Entity moved = repositionEntity.apply(false);

        BlockPos portal = getOrCreateDestinationPortal(destWorld, this.sourcePortalPos);
        // Adding 0.5 to x and z and 1 to y puts the entity at the centre of the portal block's top
        // face.
        double x = portal.m_123341_() + 0.5D;
        double y = portal.m_123342_() + 1.0D;
        double z = portal.m_123343_() + 0.5D;

        // Players are moved through their f_8906_ connection, and other entities have their
        // position set with m_7678_; both keep their current m_146908_ and m_146909_ values.
        if (moved instanceof ServerPlayer player) {
            player.f_8906_.m_9774_(x, y, z, moved.m_146908_(), moved.m_146909_());
        } else {
            moved.m_7678_(x, y, z, moved.m_146908_(), moved.m_146909_());
        }

        PortalCooldownTracker.setCooldown(moved, destWorld.m_7654_().m_129921_(), ARRIVAL_COOLDOWN_TICKS);
        return moved;
    }

    @Override
    public boolean playTeleportSound(ServerPlayer player, ServerLevel sourceWorld, ServerLevel destWorld) {
        // Returning false skips the teleport sound.
        return false;
    }

    private BlockPos getOrCreateDestinationPortal(ServerLevel level, BlockPos source) {
        // The search keeps the source's x and z, so the destination portal lines up in coordinates
        // with the one used.
        BlockPos target = clampY(level, source);
        Optional<BlockPos> existing = findNearbyPortal(level, target);
        return existing.orElseGet(() -> buildPortal(level, target));
    }

    private BlockPos clampY(ServerLevel level, BlockPos source) {
        // Keeps y between one above m_141937_() and three below m_151558_(); with bounds 0 and
        // 256, a source y of 300 becomes 253 and -5 becomes 1.
        int y = Mth.m_14045_(source.m_123342_(), level.m_141937_() + 1, level.m_151558_() - 3);
        return new BlockPos(source.m_123341_(), y, source.m_123343_());
    }

    // Returns the portal block closest to center within the search box, if any.
    private Optional<BlockPos> findNearbyPortal(ServerLevel level, BlockPos center) {
        BlockPos.MutableBlockPos cursor = new BlockPos.MutableBlockPos();
        BlockPos best = null;
        double bestDist = Double.MAX_VALUE;
        // The range is 16 each way, cut to the level's bounds, so the box holds at most 17 × 17 ×
        // 33 = 9537 positions.
        int minY = Math.max(level.m_141937_(), center.m_123342_() - SEARCH_VERTICAL);
        int maxY = Math.min(level.m_151558_() - 1, center.m_123342_() + SEARCH_VERTICAL);

        for (int dx = -SEARCH_HORIZONTAL; dx <= SEARCH_HORIZONTAL; dx++) {
            for (int dz = -SEARCH_HORIZONTAL; dz <= SEARCH_HORIZONTAL; dz++) {
                for (int y = minY; y <= maxY; y++) {
                    cursor.m_122178_(center.m_123341_() + dx, y, center.m_123343_() + dz);
                    if (level.m_8055_(cursor).m_60713_(AOBlocks.PORTAL.get())) {
                        double dist = cursor.m_123331_(center);
                        // Strict less-than keeps the first of equally distant matches, in order of
                        // dx, then dz, then y.
                        if (dist < bestDist) {
                            bestDist = dist;
                            best = cursor.m_7949_();
                        }
                    }
                }
            }
        }
        return Optional.ofNullable(best);
    }

    private BlockPos buildPortal(ServerLevel level, BlockPos target) {
        // Only the column comes from target, and y comes from the MOTION_BLOCKING_NO_LEAVES
        // heightmap clamped as in clampY, so a built portal sits on the surface even when the
        // search started deep below it.
        BlockPos surface = level.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, target);
        int y = Mth.m_14045_(surface.m_123342_(), level.m_141937_() + 1, level.m_151558_() - 3);
        BlockPos pos = new BlockPos(target.m_123341_(), y, target.m_123343_());
        // A single portal block is set in its default state, with no frame around it.
        level.m_46597_(pos, AOBlocks.PORTAL.get().m_49966_());
        return pos;
    }
}
