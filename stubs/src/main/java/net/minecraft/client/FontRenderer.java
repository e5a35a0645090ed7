// Stand-in for the game's font renderer: records what is written instead of drawing it. The real
// game provides it.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

public class FontRenderer {

    /** Each text written, as "text @x,y". */
    public final List<String> written = new ArrayList<String>();

    /** Width of a text: a fixed advance of 6 per character. */
    public int a(String text) {
        // Every character counts as 6 here, while the game measures each glyph by its own width.
        return text == null ? 0 : text.length() * 6;
    }

    public void a(String text, int x, int y, int colour) {
        written.add(text + " @" + x + "," + y);
    }
}
