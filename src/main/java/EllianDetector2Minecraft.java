import java.io.IOException;
import java.util.Collections;

import dorvoria.DorvoRia;

import net.minecraft.client.Tessellator;

import unnamed.EllianGuiOptionsScreen;

/**
 * The game-side half of DorvoRia2MinecraftProxy, which finds this class by name and calls its
 * methods by reflection.
 */
public class EllianDetector2Minecraft {
    
    private static DorvoRia detector = null;
    
    /**
     * Keeps the detector and opens the option panel.
     */
    public static void displayOptionScreen(DorvoRia detector) {
        EllianDetector2Minecraft.detector = detector;
        DorvoRia.game.a(new EllianGuiOptionsScreen(detector));
    }
    
    public static int getMaterial() {
        return detector == null ? 0 : detector.getMaterial();
    }
    
    public static int getWidth() {
        return DorvoRia.game.scaledWidth;
    }
    
    public static int getHeight() {
        return DorvoRia.game.scaledHeight;
    }
    
    public static boolean isGameOver() {
        return DorvoRia.game.g.health <= 0;
    }
    
    /**
     * Another copy of this class on the class path means two builds are installed.
     */
    public static boolean isConflictWarning() {
        try {
            return Collections.list(EllianDetector2Minecraft.class.getClassLoader()
                    .getResources("EllianDetector2Minecraft.class")).size() > 1;
        } catch (IOException ex) {
            return false;
        }
    }
    
    public static void drawPre() {
        Tessellator.instance.startQuads();
    }
    
    public static void ldrawthree(double x, double y, double z, double u, double v) {
        Tessellator.instance.vertex(x, y, z, u, v);
    }
    
    public static void drawPost() {
        Tessellator.instance.draw();
    }
    
    public static void glah() {
        Tessellator.instance.setBlending(true);
    }
}
