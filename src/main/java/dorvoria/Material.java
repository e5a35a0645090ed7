package dorvoria;

/**
 * A material the detector can show: its name, whether it is enabled and its block id.
 */
public class Material {
    
    private String name;
    private boolean enable;
    private int blockId;
    /**
     * Kept and copied; nothing reads them.
     */
    private float red;
    private float green;
    private float blue;
    
    public Material(String name, boolean enable, int blockId, float red, float green, float blue) {
        this.name = name;
        this.enable = enable;
        this.blockId = blockId;
        this.red = red;
        this.green = green;
        this.blue = blue;
    }
    
    public Material(Material material) {
        set(material);
    }
    
    /**
     * Copies every field of the given material.
     */
    public void set(Material material) {
        this.name = material.name;
        this.enable = material.enable;
        this.blockId = material.blockId;
        this.red = material.red;
        this.green = material.green;
        this.blue = material.blue;
    }
    
    public String getName() {
        return name;
    }
    
    public void setName(String name) {
        this.name = name;
    }
    
    public boolean isEnable() {
        return enable;
    }
    
    public void setEnable(boolean enable) {
        this.enable = enable;
    }
    
    public int getBlockId() {
        return blockId;
    }
    
    public void setBlockId(int blockId) {
        this.blockId = blockId;
    }
}
