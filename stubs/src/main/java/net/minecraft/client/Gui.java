// Stand-in for the game's base of drawn things. The real game provides it.
package net.minecraft.client;

public class Gui {

    /** Fills a rectangle; the stand-in draws nothing. */
    protected void a(int x1, int y1, int x2, int y2, int colour) {
    }

    /** Writes a text centred at x. */
    public void a(FontRenderer font, String text, int x, int y, int colour) {
        font.a(text, x - font.a(text) / 2, y, colour);
    }

    /** Writes a text from x. */
    public void b(FontRenderer font, String text, int x, int y, int colour) {
        font.a(text, x, y, colour);
    }
}
