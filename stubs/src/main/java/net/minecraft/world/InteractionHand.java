// Stand-in for Minecraft 1.19.2, which the game provides.
package net.minecraft.world;

public enum InteractionHand { MAIN_HAND, OFF_HAND }
