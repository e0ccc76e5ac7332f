// Stand-in for Forge 43, which the game provides.
package net.minecraftforge.eventbus.api;

public class Event {}
