// Stand-in for the game's settings. The real game provides it.
package net.minecraft.client;

public class GameSettings {

    /** The debug screen is shown. */
    public boolean ab;
}
