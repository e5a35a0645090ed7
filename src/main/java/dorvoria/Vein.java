package dorvoria;

/**
 * A found vein of the selected material: the letter drawn, its place and its depth from the
 * player.
 */
public class Vein {
    
    private String name;
    private int x;
    private int z;
    private int depth;
    
    public Vein(String name, int x, int z, int depth) {
        this.name = name;
        this.x = x;
        this.z = z;
        this.depth = depth;
    }
    
    /**
     * Key with format x_z.
     */
    public String getKey() {
        return x + "_" + z;
    }
    
    public String getName() {
        return name;
    }
    
    public int getX() {
        return x;
    }
    
    public int getZ() {
        return z;
    }
    
    public int getDepth() {
        return depth;
    }
}
