// Stand-in for Minecraft 1.19.2, which the game provides.
package net.minecraft.world.level.material;

public class MaterialColor {
    public static final MaterialColor f_76370_ = new MaterialColor();
}
