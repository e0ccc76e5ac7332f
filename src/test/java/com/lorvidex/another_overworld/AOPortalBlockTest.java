package com.lorvidex.another_overworld;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lorvidex.another_overworld.registry.AOBlocks;
import com.lorvidex.another_overworld.world.dimension.AODimensions;
import com.lorvidex.another_overworld.world.portal.PortalCooldownTracker;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.fml.ModLoader;

import org.junit.jupiter.api.Test;

class AOPortalBlockTest {
    private static final Level CLIENT = new Level(null, Level.f_46428_, new DimensionType(-64, 384), true);

    // As the game calls it when the player right-clicks the block at pos.
    private static InteractionResult use(Level level, BlockPos pos, Player player) {
        return AOBlocks.PORTAL.get().m_6227_(level.m_8055_(pos), level, pos, player, InteractionHand.MAIN_HAND, new BlockHitResult());
    }

    private static ServerPlayer onPortal(ServerLevel level, BlockPos pos) {
        level.m_46597_(pos, AOBlocks.PORTAL.get().m_49966_());
        ServerPlayer player = new ServerPlayer(level);
        player.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_() + 1, pos.m_123343_() + 0.5, 0, 0);
        return player;
    }

    private static boolean isPortal(Level level, int x, int y, int z) {
        return level.m_8055_(new BlockPos(x, y, z)).m_60713_(AOBlocks.PORTAL.get());
    }

    @Test
    void roundTripWithItsCooldown() throws Exception {
        MinecraftServer server = TestServers.started();
        ServerLevel overworld = server.m_129880_(Level.f_46428_);
        ServerLevel ours = server.m_129880_(AODimensions.ANOTHER_OVERWORLD);
        BlockPos pos = new BlockPos(10, 64, -3);
        ServerPlayer player = onPortal(overworld, pos);

        assertEquals(InteractionResult.CONSUME, use(overworld, pos, player));
        assertSame(ours, player.level());
        assertEquals(List.of(10.5, 65.0, -2.5), player.position());
        assertTrue(isPortal(ours, 10, 64, -3));
        for (int i = 0; i < 39; i++) {
            server.tick();
        }
        assertEquals(InteractionResult.CONSUME, use(ours, pos, player));
        assertSame(ours, player.level());
        server.tick();
        assertEquals(InteractionResult.CONSUME, use(ours, pos, player));
        assertSame(overworld, player.level());
        assertEquals(List.of(10.5, 65.0, -2.5), player.position());
        assertFalse(isPortal(overworld, 10, 65, -3));
    }

    @Test
    void arrivalTakesTheNearestPortalInTheSearchBoxElseBuildsOneOnTheSurface() throws Exception {
        MinecraftServer server = TestServers.started();
        ServerLevel overworld = server.m_129880_(Level.f_46428_);
        ServerLevel ours = server.m_129880_(AODimensions.ANOTHER_OVERWORLD);
        onPortal(ours, new BlockPos(8, 80, -8));
        onPortal(ours, new BlockPos(3, 50, 2));
        ServerPlayer near = onPortal(overworld, new BlockPos(0, 64, 0));
        use(overworld, new BlockPos(0, 64, 0), near);
        assertEquals(List.of(3.5, 51.0, 2.5), near.position());

        // Nine columns away, or seventeen blocks above, is outside the box.
        onPortal(ours, new BlockPos(109, 64, 100));
        onPortal(ours, new BlockPos(102, 81, 100));
        ServerPlayer far = onPortal(overworld, new BlockPos(100, 64, 100));
        use(overworld, new BlockPos(100, 64, 100), far);
        assertEquals(List.of(100.5, 65.0, 100.5), far.position());
        assertTrue(isPortal(ours, 100, 64, 100));
    }

    @Test
    void clientSideSucceedsAndNoDestinationPassesWithoutCooldown() throws Exception {
        assertEquals(InteractionResult.SUCCESS, use(CLIENT, new BlockPos(0, 64, 0), new Player(CLIENT)));

        // No Overworld stem: from another_overworld there is nowhere to go.
        MinecraftServer server = TestServers.server(null);
        server.start();
        ServerLevel ours = server.m_129880_(AODimensions.ANOTHER_OVERWORLD);
        ServerPlayer player = onPortal(ours, new BlockPos(0, 64, 0));
        assertEquals(InteractionResult.PASS, use(ours, new BlockPos(0, 64, 0), player));
        assertSame(ours, player.level());
        assertFalse(PortalCooldownTracker.isOnCooldown(player, server.m_129921_()));
    }

    @Test
    void particlesAppearAboveTheBlockOnlyWhenTheDrawIsZero() throws Exception {
        ModLoader.loadMods();
        int[] draws = {1, 5, 0, 3, 0};
        RandomSource random = new RandomSource(7) {
            int next;

            @Override
            public int m_188503_(int bound) {
                return draws[next++];
            }
        };
        for (int i = 0; i < draws.length; i++) {
            AOBlocks.PORTAL.get().m_214162_(AOBlocks.PORTAL.get().m_49966_(), CLIENT, new BlockPos(4, 70, -9), random);
        }
        assertEquals(2, CLIENT.particles.size());
        for (Level.Particle particle : CLIENT.particles) {
            assertEquals(71.0, particle.y());
            assertTrue(particle.x() >= 4 && particle.x() < 5 && particle.z() >= -9 && particle.z() < -8);
        }
    }
}
