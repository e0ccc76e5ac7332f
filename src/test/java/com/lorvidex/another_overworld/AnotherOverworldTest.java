/*
 * Checks the mod through the hooks the game would call: registry lookups after loading, the portal
 * block's use and animation methods, and server start. It then asserts on registries, levels,
 * player positions and GTCEu data. The server helper takes the Overworld stem's generator and type
 * per test, or leaves the stem out, so the start-time work can be tried against noise, non-noise,
 * taller or absent Overworlds. CLIENT, GTRegistries.ORE_VEINS and the WorldGenLayers constants are
 * static, so what one test adds to them is still there in the next.
 */
package com.lorvidex.another_overworld;

import static org.junit.jupiter.api.Assertions.*;

import com.gregtechceu.gtceu.api.data.worldgen.GTOreDefinition;
import com.gregtechceu.gtceu.api.data.worldgen.WorldGenLayers;
import com.gregtechceu.gtceu.api.registry.GTRegistries;
import com.lorvidex.another_overworld.registry.AOBlocks;
import com.lorvidex.another_overworld.registry.AOCreativeTabs;
import com.lorvidex.another_overworld.world.dimension.AODimensions;
import com.lorvidex.another_overworld.world.portal.AOPortalBlock;
import com.lorvidex.another_overworld.world.portal.PortalCooldownTracker;

import java.util.List;
import java.util.Optional;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.dimension.LevelStem;
import net.minecraft.world.level.levelgen.NoiseBasedChunkGenerator;
import net.minecraft.world.level.levelgen.NoiseGeneratorSettings;
import net.minecraft.world.level.levelgen.structure.StructureSet;
import net.minecraft.world.level.levelgen.structure.placement.ConcentricRingsStructurePlacement;
import net.minecraft.world.level.levelgen.structure.placement.StructurePlacement;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;

class AnotherOverworldTest {
    private static final ResourceLocation OVERWORLD = new ResourceLocation("overworld");
    /**
     * A level built with no server and the final flag true, used as the client side. Being static,
     * its particle list is shared by every test that touches it.
     */
    private static final Level CLIENT = new Level(null, Level.f_46428_, new DimensionType(-64, 384), true);

    // The game's part: the mods, loaded once, and a server whose Overworld stem has that generator
    // and type (no Overworld stem when null).
    private static MinecraftServer server(ChunkGenerator generator, DimensionType type) throws Exception {
        ModLoader.loadMods();
        MinecraftServer server = new MinecraftServer();
        if (generator != null) {
            // The type goes into a fresh dimension_type registry rather than the server's, so the
            // stem's type holder differs from the one the server registers itself. A taller type
            // passed here is what the world-generation test later reads back.
            stems(server).register(OVERWORLD, new LevelStem(new Registry<DimensionType>("dimension_type").register(OVERWORLD, type), generator));
        }
        return server;
    }

    /**
     * This is the registry start walks to build levels, so each stem registered here before start
     * gets a level.
     */
    private static Registry<LevelStem> stems(MinecraftServer server) {
        return server.m_129910_().m_5961_().m_204655_();
    }

    private static NoiseBasedChunkGenerator noiseGenerator(Registry<StructureSet> structureSets) {
        return new NoiseBasedChunkGenerator(structureSets, new Registry<>("worldgen/noise"), new BiomeSource(),
                new Registry<NoiseGeneratorSettings>("worldgen/noise_settings").register(OVERWORLD, new NoiseGeneratorSettings()));
    }

    private static MinecraftServer started() throws Exception {
        MinecraftServer server = server(noiseGenerator(new Registry<>("worldgen/structure_set")), new DimensionType(-64, 384));
        server.start();
        return server;
    }

    @Test
    void loadingRegistersThePortalBlockAndItsItemInTheModTab() throws Exception {
        ModLoader.loadMods();
        ResourceLocation portal = new ResourceLocation(AnotherOverworld.MODID, "portal");
        assertInstanceOf(AOPortalBlock.class, ForgeRegistries.BLOCKS.getValue(portal));
        BlockItem item = assertInstanceOf(BlockItem.class, ForgeRegistries.ITEMS.getValue(portal));
        assertSame(ForgeRegistries.BLOCKS.getValue(portal), item.getBlock());
        assertSame(AOCreativeTabs.MAIN, item.getItemCategory());
        assertSame(item, AOCreativeTabs.MAIN.getIconItem().getItem());
    }

    @Nested
    class Portal {

        // As the game calls it when the player right-clicks the block at pos.
        private InteractionResult use(Level level, BlockPos pos, Player player) {
            return AOBlocks.PORTAL.get().m_6227_(level.m_8055_(pos), level, pos, player, InteractionHand.MAIN_HAND, new BlockHitResult());
        }

        private ServerPlayer onPortal(ServerLevel level, BlockPos pos) {
            level.m_46597_(pos, AOBlocks.PORTAL.get().m_49966_());
            ServerPlayer player = new ServerPlayer(level);
            // Centred on top of the block: a portal at (10, 64, -3) puts the player at (10.5,
            // 65.0, -2.5), the position the arrival assertions expect.
            player.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_() + 1, pos.m_123343_() + 0.5, 0, 0);
            return player;
        }

        private boolean isPortal(Level level, int x, int y, int z) {
            return level.m_8055_(new BlockPos(x, y, z)).m_60713_(AOBlocks.PORTAL.get());
        }

        @Test
        void roundTripWithItsCooldown() throws Exception {
            MinecraftServer server = started();
            ServerLevel overworld = server.m_129880_(Level.f_46428_);
            ServerLevel ours = server.m_129880_(AODimensions.ANOTHER_OVERWORLD);
            BlockPos pos = new BlockPos(10, 64, -3);
            ServerPlayer player = onPortal(overworld, pos);

            assertEquals(InteractionResult.CONSUME, use(overworld, pos, player));
            assertSame(ours, player.level());
            // Arrival keeps the column and stands the player on a portal at y 64 in
            // another_overworld; the next assertion confirms the block is there.
            assertEquals(List.of(10.5, 65.0, -2.5), player.position());
            assertTrue(isPortal(ours, 10, 64, -3));
            // The trip happened at tick 0, so after 39 ticks the use is still consumed without
            // moving the player; one more tick, tick 40, lets it through.
            for (int i = 0; i < 39; i++) {
                server.tick();
            }
            assertEquals(InteractionResult.CONSUME, use(ours, pos, player));
            assertSame(ours, player.level());
            server.tick();
            assertEquals(InteractionResult.CONSUME, use(ours, pos, player));
            assertSame(overworld, player.level());
            assertEquals(List.of(10.5, 65.0, -2.5), player.position());
            // No portal appears at y 65 in the Overworld, so the trip back lands on the original
            // one at 64 rather than building another.
            assertFalse(isPortal(overworld, 10, 65, -3));

            // A server started again in the same process counts its ticks from zero.
            MinecraftServer again = started();
            // The last trip was at tick 40 of the old server, yet at tick 0 of the new one the
            // portal works at once. So a count below the recorded tick must not read as a
            // cooldown.
            assertEquals(InteractionResult.CONSUME, use(again.m_129880_(Level.f_46428_), pos, player));
            assertSame(again.m_129880_(AODimensions.ANOTHER_OVERWORLD), player.level());
        }

        @Test
        void arrivalTakesTheNearestPortalInTheSearchBoxElseBuildsOneOnTheSurface() throws Exception {
            MinecraftServer server = started();
            ServerLevel overworld = server.m_129880_(Level.f_46428_);
            ServerLevel ours = server.m_129880_(AODimensions.ANOTHER_OVERWORLD);
            // Both lie within the box. Squared distances from (0, 64, 0) are 64 + 256 + 64 = 384
            // for (8, 80, -8) and 9 + 196 + 4 = 209 for (3, 50, 2), so the lower one wins.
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
            // With both candidates out of range, a portal is built in the arrival column at y 64
            // and the player stands on it.
            assertEquals(List.of(100.5, 65.0, 100.5), far.position());
            assertTrue(isPortal(ours, 100, 64, 100));
        }

        @Test
        void clientSideSucceedsAndNoDestinationPassesWithoutCooldown() throws Exception {
            // A plain Player on the client level gets SUCCESS without any server involved.
            assertEquals(InteractionResult.SUCCESS, use(CLIENT, new BlockPos(0, 64, 0), new Player(CLIENT)));

            // No Overworld stem: from another_overworld there is nowhere to go.
            MinecraftServer server = server(null, null);
            server.start();
            // The another_overworld level exists even without an Overworld stem, because the
            // server builds it in its constructor from the mod's dimension data file.
            ServerLevel ours = server.m_129880_(AODimensions.ANOTHER_OVERWORLD);
            ServerPlayer player = onPortal(ours, new BlockPos(0, 64, 0));
            assertEquals(InteractionResult.PASS, use(ours, new BlockPos(0, 64, 0), player));
            assertSame(ours, player.level());
            // A failed trip starts no cooldown, so the player can retry as soon as a destination
            // exists.
            assertFalse(PortalCooldownTracker.isOnCooldown(player, server.m_129921_()));
        }

        @Test
        void particlesAppearAboveTheBlockOnlyWhenTheDrawIsZero() throws Exception {
            ModLoader.loadMods();
            int[] draws = {1, 5, 0, 3, 0};
            // Each animation tick is expected to draw once from this override. Two of the five
            // draws are zero, hence two particles, and a sixth draw would run past the array and
            // throw.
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
            // Counts from the shared CLIENT, so it holds only if no earlier test left particles on
            // it.
            assertEquals(2, CLIENT.particles.size());
            for (Level.Particle particle : CLIENT.particles) {
                assertEquals(71.0, particle.y());
                assertTrue(particle.x() >= 4 && particle.x() < 5 && particle.z() >= -9 && particle.z() < -8);
            }
        }
    }

    @Nested
    class WorldGeneration {
        private final ResourceKey<LevelStem> ourKey = ResourceKey.m_135785_(Registry.f_122820_, AODimensions.ANOTHER_OVERWORLD.m_135782_());

        @Test
        void ourStemTakesTheOverworldTypeAndANewGeneratorWithoutConcentricRingSets() throws Exception {
            Registry<StructureSet> sets = new Registry<>("worldgen/structure_set");
            sets.register(new ResourceLocation("strongholds"), new StructureSet(new ConcentricRingsStructurePlacement()));
            Holder<StructureSet> villages = sets.register(new ResourceLocation("villages"), new StructureSet(new StructurePlacement() {}));
            NoiseBasedChunkGenerator generator = noiseGenerator(sets);
            // A taller Overworld, as a world-generation mod would make it.
            MinecraftServer server = server(generator, new DimensionType(-128, 512));
            server.start();

            LevelStem ours = stems(server).m_6246_(ourKey);
            assertSame(stems(server).m_6246_(LevelStem.f_63971_).m_204521_(), ours.m_204521_());
            // The new level takes the taller type given to the Overworld: -128, not the -64 of the
            // type the server registers itself.
            assertEquals(-128, server.m_129880_(AODimensions.ANOTHER_OVERWORLD).m_141937_());
            NoiseBasedChunkGenerator mirror = assertInstanceOf(NoiseBasedChunkGenerator.class, ours.m_63990_());
            // A distinct generator, yet the parts returned by m_62218_ and m_224341_ are the
            // Overworld generator's own instances.
            assertNotSame(generator, mirror);
            assertSame(generator.m_62218_(), mirror.m_62218_());
            assertSame(generator.m_224341_(), mirror.m_224341_());
            // Only villages survive; the concentric-ring strongholds set is left out of the
            // overrides.
            assertEquals(List.of(villages), ((HolderSet.Direct<?>) mirror.structureOverrides().orElseThrow()).contents());
        }

        @Test
        void aNonNoiseOverworldGeneratorIsSharedAndWithoutTheOverworldStemNothingChanges() throws Exception {
            ChunkGenerator flat = new ChunkGenerator(new Registry<>("worldgen/structure_set"), Optional.empty(), new BiomeSource()) {};
            MinecraftServer server = server(flat, new DimensionType(-64, 384));
            server.start();
            // A generator that isn't noise-based is handed over as the very same instance.
            assertSame(flat, stems(server).m_6246_(ourKey).m_63990_());

            MinecraftServer withoutOverworld = server(null, null);
            LevelStem before = stems(withoutOverworld).m_6246_(ourKey);
            withoutOverworld.start();
            // With no Overworld stem, start leaves the another_overworld stem as it was, the same
            // object as before.
            assertSame(before, stems(withoutOverworld).m_6246_(ourKey));
        }
    }

    @Test
    void withGtceuOverworldVeinsAndLayersGainOurDimensionOnce() throws Exception {
        ResourceKey<Level> nether = ResourceKey.m_135785_(Registry.f_122819_, new ResourceLocation("the_nether"));
        GTOreDefinition overworldVein = new GTOreDefinition(Set.of(Level.f_46428_));
        GTOreDefinition netherVein = new GTOreDefinition(Set.of(nether));
        GTOreDefinition unfiltered = new GTOreDefinition(null);
        GTRegistries.ORE_VEINS.register(overworldVein);
        GTRegistries.ORE_VEINS.register(netherVein);
        GTRegistries.ORE_VEINS.register(unfiltered);
        MinecraftServer server = started();
        assertEquals(Set.of(Level.f_46428_), overworldVein.dimensionFilter());
        assertEquals(Set.of(OVERWORLD), WorldGenLayers.STONE.getLevels());

        ModLoader.declarePresent("gtceu");
        server.start();
        // With gtceu declared, the Overworld vein gains another_overworld, while the Nether vein
        // and the null filter stay as they were.
        assertEquals(Set.of(Level.f_46428_, AODimensions.ANOTHER_OVERWORLD), overworldVein.dimensionFilter());
        assertEquals(Set.of(nether), netherVein.dimensionFilter());
        assertNull(unfiltered.dimensionFilter());
        // Layers work by location: only STONE, which lists overworld, gains another_overworld's
        // location.
        assertEquals(Set.of(OVERWORLD, AODimensions.ANOTHER_OVERWORLD.m_135782_()), WorldGenLayers.STONE.getLevels());
        assertEquals(Set.of(new ResourceLocation("the_nether")), WorldGenLayers.NETHERRACK.getLevels());

        // A second start patches nothing again.
        Set<?> filter = overworldVein.dimensionFilter();
        Set<?> levels = WorldGenLayers.STONE.getLevels();
        server.start();
        // These are the same instances, not equal copies: the second start replaced neither set.
        assertSame(filter, overworldVein.dimensionFilter());
        assertSame(levels, WorldGenLayers.STONE.getLevels());
    }
}
