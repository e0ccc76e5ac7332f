// Stand-in for the game (Minecraft 1.19.2).
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class Block extends BlockBehaviour {
    /**
     * Each block here has this one state, with no properties.
     */
    private final BlockState defaultState = new BlockState(this);

    public Block(BlockBehaviour.Properties properties) {
        super(properties);
    }

    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {}

    public BlockState m_49966_() {
        return defaultState;
    }
}
