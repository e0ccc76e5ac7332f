// Stand-in for the game (Forge 43).
package net.minecraftforge.eventbus.api;

public class Event {}
