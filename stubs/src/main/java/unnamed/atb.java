// Stand-in for the game's button, named as the mod's code names it. The real game provides it.
package unnamed;

import net.minecraft.client.Gui;
import net.minecraft.client.Minecraft;

public class atb extends Gui {

    /** Width, height, x, y, label, id, enabled, visible. */
    public int a;
    public int b;
    public int c;
    public int d;
    public String e;
    public int f;
    public boolean g = true;
    public boolean h = true;

    public atb(int id, int x, int y, int width, int height, String label) {
        f = id;
        c = x;
        d = y;
        a = width;
        b = height;
        e = label;
    }

    /** Draws the button. */
    public void a(Minecraft game, int mouseX, int mouseY) {
        if (h) {
            a(c, d, c + a, d + b, 0xFF606060);
            a(game.p, e, c + a / 2, d + (b - 8) / 2, g ? 0xFFFFFFFF : 0xFFA0A0A0);
        }
    }

    /** True when enabled, visible and under the pointer. */
    public boolean c(Minecraft game, int x, int y) {
        return g && h && x >= c && y >= d && x < c + a && y < d + b;
    }
}
