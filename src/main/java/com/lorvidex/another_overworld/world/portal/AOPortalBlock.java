/*
 * Server-side block that moves the player using it between AODimensions.ANOTHER_OVERWORLD and the
 * level keyed by Level.f_46428_, and shows particles above itself. A use passes through a cooldown
 * check, the player's m_6072_() check and a lookup of the opposite level. Only when all of these
 * succeed does it record a cooldown and call changeDimension with an AOTeleporter built from the
 * clicked position, which records a second cooldown on arrival.
 */
package com.lorvidex.another_overworld.world.portal;

import com.lorvidex.another_overworld.world.dimension.AODimensions;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class AOPortalBlock extends Block {
    private static final int COOLDOWN_TICKS = 40;

    public AOPortalBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // When f_46443_ is set the method returns SUCCESS at once, so all teleport logic runs only
        // in the ServerLevel branch.
        if (level.f_46443_) {
            return InteractionResult.SUCCESS;
        }

        if (level instanceof ServerLevel serverLevel) {
            MinecraftServer server = serverLevel.m_7654_();
            // This check comes first, so a cooling-down player gets CONSUME rather than PASS.
            if (PortalCooldownTracker.isOnCooldown(player, server.m_129921_())) {
                return InteractionResult.CONSUME;
            }

            if (!player.m_6072_()) {
                return InteractionResult.PASS;
            }

            // The destination toggles: from ANOTHER_OVERWORLD it is Level.f_46428_, and from any
            // other level it is ANOTHER_OVERWORLD.
            ResourceKey<Level> destinationKey = serverLevel.m_46472_() == AODimensions.ANOTHER_OVERWORLD
                    ? Level.f_46428_
                    : AODimensions.ANOTHER_OVERWORLD;
            ServerLevel destination = server.m_129880_(destinationKey);
            if (destination == null) {
                return InteractionResult.PASS;
            }

            // Set before the transfer, so a repeated use during it is refused by the check above.
            PortalCooldownTracker.setCooldown(player, server.m_129921_(), COOLDOWN_TICKS);
            player.changeDimension(destination, new AOTeleporter(pos.m_7949_()));
            return InteractionResult.CONSUME;
        }

        return InteractionResult.PASS;
    }

    @Override
    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
        // Only draws where m_188503_(6) returns 0 spawn a particle.
        if (random.m_188503_(6) != 0) {
            return;
        }
        // The x and z values get a random offset from m_188500_(), while y sits one block above.
        double x = pos.m_123341_() + random.m_188500_();
        double y = pos.m_123342_() + 1.0D;
        double z = pos.m_123343_() + random.m_188500_();
        level.m_7106_(ParticleTypes.f_123748_, x, y, z, 0.0D, 0.05D, 0.0D);
    }
}
