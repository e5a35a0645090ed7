// Stand-in for the game's world: a sparse map of block ids. The real game provides it.
package net.minecraft.client;

import java.util.HashMap;

public class World {

    private final HashMap<Long, Integer> blocks = new HashMap<Long, Integer>();
    private final HashMap<Long, Integer> tops = new HashMap<Long, Integer>();

    private static long key(int x, int z) {
        return ((long)x << 32) ^ (z & 0xFFFFFFFFL);
    }

    /** Block id at a place, 0 for air. */
    public int a(int x, int y, int z) {
        if (y < 0 || y > 255) {
            return 0;
        }
        Integer id = blocks.get(key(x, z) * 256 + y);
        return id == null ? 0 : id;
    }

    /** Height of the first air above the highest block of a column. */
    public int f(int x, int z) {
        Integer top = tops.get(key(x, z));
        return top == null ? 0 : top;
    }

    public void setBlock(int x, int y, int z, int id) {
        blocks.put(key(x, z) * 256 + y, id);
        int top = Math.max(f(x, z), id != 0 ? y + 1 : 0);
        while (top > 0 && a(x, top - 1, z) == 0) {
            top--;
        }
        tops.put(key(x, z), top);
    }
}
