// Stand-in for the game's player. The real game provides it.
package net.minecraft.client;

public class EntityPlayer {

    /** x, height, z. */
    public double q;
    public double r;
    public double s;
    /** Yaw in degrees. */
    public float h;
    public int health = 20;
}
