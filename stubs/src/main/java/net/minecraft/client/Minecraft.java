// Stand-in for the game's main class: only the members the mod uses. The real game provides it.
package net.minecraft.client;

import java.io.File;

public class Minecraft {

    /** The world. */
    public World e;
    /** The player; null until one exists. */
    public EntityPlayer g;
    /** The render engine. */
    public RenderEngine o = new RenderEngine();
    /** The font renderer. */
    public FontRenderer p = new FontRenderer();
    /** The open screen; null while playing. */
    public GuiScreen r;
    /** The settings. */
    public GameSettings y = new GameSettings();
    /** The scaled screen size. */
    public int scaledWidth = 427;
    public int scaledHeight = 240;

    /** The game folder: the system property minecraft.dir when set, else ~/.app; created when missing. */
    public static File a(String app) {
        String dir = System.getProperty("minecraft.dir");
        File folder = dir != null ? new File(dir) : new File(System.getProperty("user.home"), "." + app);
        folder.mkdirs();
        return folder;
    }

    /** Opens a screen, or none. */
    public void a(GuiScreen screen) {
        if (r != null) {
            r.b();
        }
        r = screen;
        if (screen != null) {
            screen.setWorldAndResolution(this, scaledWidth, scaledHeight);
        }
    }

    /** A key typed while a screen is open goes to it. */
    public void typeKey(char character, int key) {
        if (r != null) {
            r.a(character, key);
        }
    }
}
