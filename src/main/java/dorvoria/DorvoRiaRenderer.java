package dorvoria;

/**
 * Draws the detector's map, its veins and the material name on the game's screen.
 */
public class DorvoRiaRenderer {
    
    private static DorvoRiaRenderer renderer = null;
    /**
     * Map size factor: the square is 64 * bigger pixels.
     */
    private float bigger = 1.0F;
    /**
     * Rotation of the map in degrees.
     */
    private float direction = 0;
    /**
     * One of the EnumOption.POSITION value names.
     */
    private String position = "RIGHT_MIDDLE";
    /**
     * Texture of the last drawn map, deleted before the next is uploaded.
     */
    private int texture = 0;
    private int zoom = 1;
    
    public static DorvoRiaRenderer getInstance() {
        if (renderer == null) {
            renderer = new DorvoRiaRenderer();
        }
        return renderer;
    }
    
    /**
     * Draws the map of the current zoom, turned by the direction, with the veins and the name.
     */
    public void draw(DorvoRia detector) {
        if (detector.isHidden() || DorvoRia2MinecraftProxy.showDebugInfo()) {
            return;
        }
        int size = (int)(64 * bigger);
        int x = position.startsWith("LEFT") ? 2 : DorvoRia2MinecraftProxy.getWidth() - size - 2;
        int y = 2;
        if (position.endsWith("MIDDLE")) {
            y = (DorvoRia2MinecraftProxy.getHeight() - size) / 2;
        } else if (position.endsWith("BOTTOM")) {
            y = DorvoRia2MinecraftProxy.getHeight() - size - 22;
        }
        double half = size / 2.0;
        double cx = x + half;
        double cy = y + half;
        double cos = Math.cos(Math.toRadians(direction));
        double sin = Math.sin(Math.toRadians(direction));
        
        if (texture != 0) {
            DorvoRia2MinecraftProxy.disp(texture);
        }
        texture = DorvoRia2MinecraftProxy.tex(detector.getMapImage(zoom));
        DorvoRia2MinecraftProxy.glah(texture);
        DorvoRia2MinecraftProxy.glah();
        DorvoRia2MinecraftProxy.drawPre();
        // Corners in quad order; u follows the image column, v the image row.
        int[][] corners = {{0, 0}, {0, 1}, {1, 1}, {1, 0}};
        for (int[] corner : corners) {
            double ox = (corner[0] - 0.5) * size;
            double oy = (corner[1] - 0.5) * size;
            DorvoRia2MinecraftProxy.ldrawthree(cx + ox * cos - oy * sin, cy + ox * sin + oy * cos, 0.0D,
                    corner[0], corner[1]);
        }
        DorvoRia2MinecraftProxy.drawPost();
        
        // A vein at world x, z sits at image row x - playerX + 16m and column playerZ + 16m - z.
        int m = 1 << zoom;
        double scale = size / (32.0 * m);
        int playerX = DorvoRia2MinecraftProxy.xCoord();
        int playerZ = DorvoRia2MinecraftProxy.zCoord();
        for (Vein vein : DorvoRiaCalculator.getInstance().getVeins().values()) {
            double ox = (playerZ - vein.getZ() + 0.5) * scale;
            double oy = (vein.getX() - playerX + 0.5) * scale;
            String label = vein.getName() + vein.getDepth();
            DorvoRia2MinecraftProxy.write(label, (int)(cx + ox * cos - oy * sin) - 3,
                    (int)(cy + ox * sin + oy * cos) - 4, 0xFFFFFF);
        }
        DorvoRia2MinecraftProxy.write(detector.getCurrentMaterialName(), x, y + size + 2, 0xFFFFFF);
        if (DorvoRia2MinecraftProxy.isConflictWarning()) {
            DorvoRia2MinecraftProxy.write("Two copies of DorvoRia are installed", x, y + size + 12, 0xFF0000);
        }
    }
    
    public float getBigger() {
        return bigger;
    }
    
    public String getPosition() {
        return position;
    }
    
    public void setBigger(float bigger) {
        this.bigger = bigger;
    }
    
    public void setDirection(float direction) {
        this.direction = direction;
    }
    
    public void setZoom(int zoom) {
        this.zoom = zoom;
    }
    
    /**
     * Takes a position name; a name that is not a position leaves it as it was.
     */
    public void updatePosition(String position) {
        for (EnumOptionValue value : EnumOptionValue.values()) {
            if (value.name().equals(position) && EnumOption.POSITION.has(value)) {
                this.position = position;
            }
        }
    }
}
