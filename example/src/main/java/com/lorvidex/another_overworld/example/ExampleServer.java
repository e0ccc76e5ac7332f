/*
 * Runs the mod once from a plain main method and prints what it observes rather than asserting it.
 * Mods load first so the portal can be looked up. The Overworld stem, its structure sets and three
 * ore veins are set up before start, because start posts ServerAboutToStartEvent and then builds
 * levels from the stems present at that moment. Afterwards it reads back the another_overworld
 * stem and the GTCEu data, sends a player through the portal across 40 ticks, and collects
 * animation particles in a separate Level.
 */
package com.lorvidex.another_overworld.example;

import com.gregtechceu.gtceu.api.data.worldgen.GTOreDefinition;
import com.gregtechceu.gtceu.api.data.worldgen.WorldGenLayers;
import com.gregtechceu.gtceu.api.registry.GTRegistries;
import com.lorvidex.another_overworld.world.dimension.AODimensions;

import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderSet;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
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

// Does the game's part: loads the mod, starts a server and has a player use the portal.
// Arguments: the portal's x and z (default 10 -3); "gtceu" to have GTCEu present.
public final class ExampleServer {
    /**
     * Has no colon, so it parses to minecraft:overworld. It serves as the stem id and as the key
     * into the server's dimension-type and noise-settings registries.
     */
    private static final ResourceLocation OVERWORLD = new ResourceLocation("overworld");

    public static void main(String[] args) throws Exception {
        // Keeps the integer-looking arguments in order, so "5 gtceu -7" yields [5, -7]. They set
        // the portal column only when exactly two are found; one or three numbers fall back to
        // (10, -3).
        List<String> xz = List.of(args).stream().filter(a -> a.matches("-?\\d+")).toList();
        if (List.of(args).contains("gtceu")) {
            ModLoader.declarePresent("gtceu");
        }
        ModLoader.loadMods();
        ResourceLocation id = new ResourceLocation("another_overworld", "portal");
        Block block = ForgeRegistries.BLOCKS.getValue(id);
        BlockItem item = (BlockItem) ForgeRegistries.ITEMS.getValue(id);
        System.out.println("block " + id + ": " + block.getClass().getSimpleName() + "; item " + id + ": " + item.getClass().getSimpleName()
                + " of that block " + (item.getBlock() == block) + ", tab " + item.getItemCategory().getLabel()
                + ", tab icon " + (item.getItemCategory().getIconItem().getItem() == item));

        // The Overworld: a noise generator with a concentric-ring set (strongholds) and another one.
        MinecraftServer server = new MinecraftServer();
        Registry<StructureSet> sets = new Registry<>("worldgen/structure_set");
        var strongholds = sets.register(new ResourceLocation("strongholds"), new StructureSet(new ConcentricRingsStructurePlacement()));
        // An anonymous plain placement, so unlike the concentric-ring strongholds this set is
        // expected to survive in the another_overworld generator's overrides.
        var villages = sets.register(new ResourceLocation("villages"), new StructureSet(new StructurePlacement() {}));
        Registry<LevelStem> stems = server.m_129910_().m_5961_().m_204655_();
        LevelStem overworldStem = new LevelStem(server.dimensionTypes.getHolder(OVERWORLD).orElseThrow(), new NoiseBasedChunkGenerator(
                sets, new Registry<>("worldgen/noise"), new BiomeSource(), server.noiseSettings.getHolder(OVERWORLD).orElseThrow()));
        stems.register(OVERWORLD, overworldStem);
        // Ore veins, as GTCEu registers them.
        GTRegistries.ORE_VEINS.register(new GTOreDefinition(Set.of(Level.f_46428_)));
        GTRegistries.ORE_VEINS.register(new GTOreDefinition(Set.of(ResourceKey.m_135785_(Registry.f_122819_, new ResourceLocation("the_nether")))));
        GTRegistries.ORE_VEINS.register(new GTOreDefinition(null));
        server.start();

        // Levels and stems share a location but sit under different registry keys, so the level
        // key's location is re-keyed under level_stem to find the stem.
        LevelStem ours = stems.m_6246_(ResourceKey.m_135785_(Registry.f_122820_, AODimensions.ANOTHER_OVERWORLD.m_135782_()));
        // Unwraps the override holder set into its list; with no override the list is empty and
        // both keeps print false.
        List<?> kept = ours.m_63990_().structureOverrides().map(o -> ((HolderSet.Direct<?>) o).contents()).orElse(List.of());
        System.out.println("another_overworld: new generator " + (ours.m_63990_() != overworldStem.m_63990_()) + ", keeps villages "
                + kept.contains(villages) + ", keeps strongholds " + kept.contains(strongholds) + ", Overworld's type " + (ours.m_204521_() == overworldStem.m_204521_()));
        GTRegistries.ORE_VEINS.values().forEach(vein -> System.out.println("GTCEu ore vein in " + vein.dimensionFilter()));
        for (WorldGenLayers layer : WorldGenLayers.values()) {
            System.out.println("GTCEu layer " + layer + " in " + layer.getLevels());
        }

        ServerLevel overworld = server.m_129880_(Level.f_46428_);
        BlockPos portal = overworld.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                xz.size() == 2 ? new BlockPos(Integer.parseInt(xz.get(0)), 0, Integer.parseInt(xz.get(1))) : new BlockPos(10, 0, -3));
        overworld.m_46597_(portal, block.m_49966_());
        ServerPlayer player = new ServerPlayer(overworld);
        // Centres the player on top of the block, so a portal at (10, 64, -3) puts them at (10.5,
        // 65, -2.5), which use maps back to the block.
        player.m_7678_(portal.m_123341_() + 0.5, portal.m_123342_() + 1, portal.m_123343_() + 0.5, 0, 0);
        System.out.println("portal in the Overworld at " + portal);
        use(block, player);
        // The second use falls on the same tick as the first, so, as the test expects, the
        // cooldown keeps the player where they are; 40 ticks later the third use takes them back.
        use(block, player);
        for (int i = 0; i < 40; i++) {
            server.tick();
        }
        use(block, player);

        Level client = new Level(null, Level.f_46428_, overworldStem.m_204521_().m_203334_(), true);
        RandomSource random = new RandomSource(42);
        for (int i = 0; i < 60; i++) {
            block.m_214162_(block.m_49966_(), client, portal, random);
        }
        System.out.println("60 animation ticks, " + client.particles.size() + " particles:");
        client.particles.forEach(p -> System.out.printf("  (%.2f, %.2f, %.2f)%n", p.x(), p.y(), p.z()));
    }

    // The player uses the portal it stands on.
    private static void use(Block block, ServerPlayer player) {
        Level level = player.level();
        List<Double> at = player.position();
        // Floors each coordinate and steps one block down: (10.5, 65.0, -2.5) gives (10, 64, -3),
        // so the player must stand directly on the portal.
        BlockPos pos = new BlockPos((int) Math.floor(at.get(0)), (int) Math.floor(at.get(1)) - 1, (int) Math.floor(at.get(2)));
        // The level is captured before the use call, while player.level() is read again after it,
        // so the line shows both where the portal was used and where the player ended up.
        System.out.println("tick " + level.m_7654_().m_129921_() + ", use in " + level.m_46472_().m_135782_() + " at " + pos + ": "
                + block.m_6227_(level.m_8055_(pos), level, pos, player, InteractionHand.MAIN_HAND, new BlockHitResult())
                + "; player in " + player.level().m_46472_().m_135782_() + " at " + player.position());
    }

    private ExampleServer() {}
}
