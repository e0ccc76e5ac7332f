package com.lorvidex.another_overworld.example;

import com.lorvidex.another_overworld.world.dimension.AODimensions;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.dimension.LevelStem;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.NoiseBasedChunkGenerator;
import net.minecraft.world.level.levelgen.structure.StructureSet;
import net.minecraft.world.level.levelgen.structure.placement.ConcentricRingsStructurePlacement;
import net.minecraft.world.level.levelgen.structure.placement.StructurePlacement;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Does the game's part, as no game runs here: loads the mod through the stand-in loader, starts a
 * server and has a player use the portal. Arguments: the portal's x and z (default 10 -3).
 */
public final class ExampleServer {
    private static final ResourceLocation PORTAL = new ResourceLocation("another_overworld", "portal");
    private static final ResourceLocation OVERWORLD = new ResourceLocation("overworld");

    public static void main(String[] args) throws Exception {
        List<String> numbers = List.of(args).stream().filter(a -> a.matches("-?\\d+")).toList();
        ModLoader.loadMods();
        Block block = ForgeRegistries.BLOCKS.getValue(PORTAL);
        BlockItem item = (BlockItem) ForgeRegistries.ITEMS.getValue(PORTAL);
        System.out.println("block " + PORTAL + ": " + block.getClass().getName());
        System.out.println("item " + PORTAL + ": " + item.getClass().getName() + " of the same block: " + (item.getBlock() == block)
                + ", tab " + item.getItemCategory().getLabel() + ", tab icon is this item: " + (item.getItemCategory().getIconItem().getItem() == item));

        // The Overworld's stem: a noise generator with a concentric-ring set (strongholds) and another one.
        MinecraftServer server = new MinecraftServer();
        Registry<StructureSet> sets = new Registry<>("worldgen/structure_set");
        sets.register(new ResourceLocation("strongholds"), new StructureSet(new ConcentricRingsStructurePlacement()));
        sets.register(new ResourceLocation("villages"), new StructureSet(new StructurePlacement() {}));
        server.m_129910_().m_5961_().m_204655_().register(OVERWORLD, new LevelStem(server.dimensionTypes.getHolder(OVERWORLD).orElseThrow(),
                new NoiseBasedChunkGenerator(sets, new Registry<>("worldgen/noise"), new BiomeSource(), server.noiseSettings.getHolder(OVERWORLD).orElseThrow())));
        server.start();

        int x = numbers.size() == 2 ? Integer.parseInt(numbers.get(0)) : 10;
        int z = numbers.size() == 2 ? Integer.parseInt(numbers.get(1)) : -3;
        ServerLevel overworld = server.m_129880_(Level.f_46428_);
        BlockPos portal = overworld.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, new BlockPos(x, 0, z));
        overworld.m_46597_(portal, block.m_49966_());
        ServerPlayer player = new ServerPlayer(overworld);
        player.m_7678_(x + 0.5, portal.m_123342_() + 1, z + 0.5, 0, 0);
        System.out.println("portal placed in " + Level.f_46428_.m_135782_() + " at " + portal);
        use(block, player);
        use(block, player);
        for (int i = 0; i < 40; i++) {
            server.tick();
        }
        System.out.println("40 ticks later");
        use(block, player);

        Level client = new Level(null, AODimensions.ANOTHER_OVERWORLD, server.dimensionTypes.getHolder(OVERWORLD).orElseThrow().m_203334_(), true);
        RandomSource random = new RandomSource(42);
        for (int i = 0; i < 60; i++) {
            block.m_214162_(block.m_49966_(), client, portal, random);
        }
        System.out.println("60 client animation ticks on the portal at " + portal + ": " + client.particles.size() + " particles");
        client.particles.forEach(p -> System.out.printf("  portal particle at (%.2f, %.2f, %.2f)%n", p.x(), p.y(), p.z()));
    }

    // The player uses the portal it stands on.
    private static void use(Block block, ServerPlayer player) {
        Level level = player.level();
        List<Double> at = player.position();
        BlockPos pos = new BlockPos((int) Math.floor(at.get(0)), (int) Math.floor(at.get(1)) - 1, (int) Math.floor(at.get(2)));
        System.out.println("use of the portal at " + pos + " in " + level.m_46472_().m_135782_() + ": "
                + block.m_6227_(level.m_8055_(pos), level, pos, player, InteractionHand.MAIN_HAND, new BlockHitResult())
                + "; player in " + player.level().m_46472_().m_135782_() + " at " + player.position());
    }

    private ExampleServer() {}
}
