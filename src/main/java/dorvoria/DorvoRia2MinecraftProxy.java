package dorvoria;

import java.awt.image.BufferedImage;
import java.lang.reflect.Method;

/**
 * Use for calling Minecraft methods from DorvoRia.
 * 
 * Methods that need the game's own classes are looked up by reflection on the
 * DorvoRia2Minecraft class.
 * 
 * @see DorvoRia2Minecraft
 */
public class DorvoRia2MinecraftProxy {
    
    /**
     * Calls the game's 'o' object with the given value.
     */
    public static void disp(int texture) {
        // These direct calls dereference DorvoRia.game, so it must be non-null.
        DorvoRia.game.o.b(texture);
    }
    
    /**
     * Displays the configuration panel, the option panel.
     */
    public static void displayOptionScreen(DorvoRia detector) {
        try {
            // The name has no package, so this class is looked up in the default package on every
            // call.
            Class<?> clazz = Class.forName("EllianDetector2Minecraft");
            Class[] parameters = new Class[1];
            parameters[0] = DorvoRia.class;
            Method method = clazz.getMethod("displayOptionScreen", parameters);
            
            Object[] params = new Object[1];
            params[0] = detector;
            method.invoke(null, params);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    /**
     * A method that sync gl.
     */
    public static void drawPost() {
        try {
            Class<?> clazz = Class.forName("EllianDetector2Minecraft");
            Method method = clazz.getMethod("drawPost");
            method.invoke(null);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    /**
     * A method that sync gl.
     */
    public static void drawPre() {
        try {
            Class<?> clazz = Class.forName("EllianDetector2Minecraft");
            Method method = clazz.getMethod("drawPre");
            method.invoke(null);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    /**
     * Gets the height of floor given a X and Z position.
     * 
     * @return The floor.
     */
    public static int getFloor(int x, int z) {
        return DorvoRia.game.e.f(x, z);
    }
    
    /**
     * Gets the height of displayed map.
     */
    public static int getHeight() {
        int res = 0;
        try {
            Class<?> clazz = Class.forName("EllianDetector2Minecraft");
            Method method = clazz.getMethod("getHeight");
            // The reflected method must return an Integer for the cast. On any failure the stack
            // trace is printed and 0 is returned.
            res = (Integer)method.invoke(null);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return res;
    }
    
    /**
     * Gets the material selected through DorvoRia2Minecraft.
     */
    public static int getMaterial() {
        // Returns 0 when the reflective call fails.
        int res = 0;
        try {
            Class<?> clazz = Class.forName("EllianDetector2Minecraft");
            Method method = clazz.getMethod("getMaterial");
            res = (Integer)method.invoke(null);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return res;
    }
    
    /**
     * Gets the material block of a given x, y, z position.
     */
    public static int getMaterial(int x, int y, int z) {
        return DorvoRia.game.e.a(x, y, z);
    }
    
    /**
     * Gets the game menu.
     * 
     * @return A menu.
     */
    public static Object getMenu() {
        return DorvoRia.game.r;
    }
    
    /**
     * Gets the width of rendered image.
     */
    public static int getWidth() {
        int res = 0;
        try {
            Class<?> clazz = Class.forName("EllianDetector2Minecraft");
            Method method = clazz.getMethod("getWidth");
            res = (Integer)method.invoke(null);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return res;
    }
    
    /**
     * A method that sync gl.
     */
    
    public static void glah() {
        try {
            Class<?> clazz = Class.forName("EllianDetector2Minecraft");
            Method method = clazz.getMethod("glah");
            method.invoke(null);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        
    }
    
    /**
     * A method that sync gl.
     */
    public static void glah(int texture) {
        DorvoRia.game.o.a(texture);
    }
    
    /**
     * Gets an id from the game's 'o' object for the given name.
     */
    public static int img(String name) {
        return DorvoRia.game.o.b(name);
    }
    
    /**
     * Whether the user must be warned about incompatible mods.
     */
    public static boolean isConflictWarning() {
        boolean res = false;
        try {
            Class<?> clazz = Class.forName("EllianDetector2Minecraft");
            Method method = clazz.getMethod("isConflictWarning");
            res = (Boolean)method.invoke(null);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return res;
    }
    
    /**
     * Is game over?, if yes we can't continue with proxy operations.
     */
    public static boolean isGameOver() {
        // Returns false on failure, so callers continue processing.
        boolean res = false;
        try {
            Class<?> clazz = Class.forName("EllianDetector2Minecraft");
            Method method = clazz.getMethod("isGameOver");
            res = (Boolean)method.invoke(null);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return res;
    }
    
    /**
     * Used at DorvoRia2Minecraft for drawing the map three.
     */
    public static void ldrawthree(double x, double y, double z, double u, double v) {
        try {
            Class<?> clazz = Class.forName("EllianDetector2Minecraft");
            // Double.TYPE matches a primitive double signature; the boxed Double class would not
            // be found by getMethod.
            Class[] parameters = new Class[5];
            parameters[0] = Double.TYPE;
            parameters[1] = Double.TYPE;
            parameters[2] = Double.TYPE;
            parameters[3] = Double.TYPE;
            parameters[4] = Double.TYPE;
            Method method = clazz.getMethod("ldrawthree", parameters);
            
            Object[] params = new Object[5];
            params[0] = x;
            params[1] = y;
            params[2] = z;
            params[3] = u;
            params[4] = v;
            
            method.invoke(null, params);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    /**
     * Is player exists?, if not, we will wait for start with processing until not exists.
     */
    public static boolean playerExists() {
        // Callers should check this first, because radius() and the coordinate methods dereference
        // the same object without a check.
        if (DorvoRia.game.g != null) {
            return true;
        }
        return false;
        
    }
    
    /**
     * Gets the angle that represents the radius player is looking in 3D space.
     * 
     * @return Radius.
     */
    public static float radius() {
        return DorvoRia.game.g.h;
    }
    
    /**
     * Is player debugging?.
     */
    public static boolean showDebugInfo() {
        return DorvoRia.game.y.ab;
        
    }
    
    /**
     * Used for painting the image at minecraft.
     */
    public static int tex(BufferedImage image) {
        return DorvoRia.game.o.a(image);
    }
    
    /**
     * Writes a text on screen in the default font using Minecraft.p object, this 'p' is the
     * fontRenderer.
     */
    public static void write(String text, int x, int y, int color) {
        DorvoRia.game.p.a(text, x, y, color);
    }
    
    /**
     * Gets the X position of player.
     */
    public static int xCoord() {
        // An int cast truncates toward zero, so negative values are shifted down first. -0.5
        // becomes -1.5, which casts to -1, while 2.7 casts to 2.
        return (int)(DorvoRia.game.g.q < 0.0D ? DorvoRia.game.g.q - 1.0D
                : DorvoRia.game.g.q);
    }
    
    /**
     * Gets the Z position of player.
     */
    public static int zCoord() {
        // Same negative shift as xCoord.
        return (int)(DorvoRia.game.g.s < 0.0D ? DorvoRia.game.g.s - 1.0D
                : DorvoRia.game.g.s);
    }
    
    /**
     * Gets the Y position of player.
     */
    public static int yCoord() {
        // No negative shift here: -0.5 casts to 0.
        return (int)DorvoRia.game.g.r;
    }
    
}
