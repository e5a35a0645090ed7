// Stand-in for the game's tessellator: records the quads it is given and renders nothing. The real
// game provides it.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

public class Tessellator {

    public static final Tessellator instance = new Tessellator();

    /** Vertices of the last batch drawn: x, y, z, u, v. */
    public List<double[]> drawn = new ArrayList<double[]>();
    public boolean blending;
    private List<double[]> batch = new ArrayList<double[]>();

    public void startQuads() {
        batch = new ArrayList<double[]>();
    }

    public void vertex(double x, double y, double z, double u, double v) {
        batch.add(new double[] {x, y, z, u, v});
    }

    public void draw() {
        drawn = batch;
    }

    public void setBlending(boolean on) {
        blending = on;
    }
}
