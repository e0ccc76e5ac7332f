// Stand-in for Minecraft 1.19.2, which the game provides.
package net.minecraft.world.level.material;

public class Material {
    public static final Material f_76320_ = new Material();
}
