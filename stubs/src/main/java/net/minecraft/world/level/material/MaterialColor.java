// Stand-in for the game (Minecraft 1.19.2).
package net.minecraft.world.level.material;

public class MaterialColor {
    public static final MaterialColor f_76370_ = new MaterialColor();
}
