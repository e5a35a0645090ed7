// Stand-in for the game's render engine: keeps uploaded images by id and renders nothing. The real
// game provides it.
package net.minecraft.client;

import java.awt.image.BufferedImage;
import java.util.HashMap;

public class RenderEngine {

    public final HashMap<Integer, BufferedImage> textures = new HashMap<Integer, BufferedImage>();
    private final HashMap<String, Integer> named = new HashMap<String, Integer>();
    public int bound;
    private int next = 1;

    /** Uploads an image as a new texture. */
    public int a(BufferedImage image) {
        textures.put(next, image);
        return next++;
    }

    /** Binds a texture. */
    public void a(int id) {
        bound = id;
    }

    /** Deletes a texture. */
    public void b(int id) {
        textures.remove(id);
    }

    /** A texture by name. */
    public int b(String name) {
        if (!named.containsKey(name)) {
            named.put(name, next++);
        }
        return named.get(name);
    }
}
