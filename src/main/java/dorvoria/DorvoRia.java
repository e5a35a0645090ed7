package dorvoria;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import net.minecraft.client.Minecraft;

/**
 * Contains all interesting data throw all classes is injected over Minecraft the
 * instance.
 * 
 */
public class DorvoRia {
    
    /**
     * Shared game instance; every proxy method reads it, so it must be set before any proxy call
     * or map calculation runs.
     */
    public static Minecraft game = null;
    
    /**
     * Colors of blocks.
     */
    private int[] blockColors = new int[5000];
    /**
     * Viewing direction.
     */
    private float direction = 0;
    /**
     * Flag direction has been changed.
     */
    private boolean directionChanged = false;
    /**
     * Is DorvoRia's overlay hidden?.
     */
    private boolean hidden = false;
    /**
     * DorvoRia's view is filtered by Y-Value?
     */
    private boolean isFiltered = true;
    /**
     * The mod is drawn horizontally o vertically.
     */
    private boolean isVertical = false;
    /**
     * Position at the last map calculation, set by DorvoRiaCalculator.mapCalcDetector and
     * compared by hasPlayerMoved.
     */
    private int lastX = 0;
    private int lastY = 0;
    private int lastZ = 0;
    /**
     * 4 available zoom levels
     */
    private BufferedImage[] map = new BufferedImage[4];
    /**
     * The show material.
     */
    private int material = DorvoRiaConfiguration.MAT_IRON;
    /**
     * List of available materials.
     */
    private HashMap<Integer, Material> materials = new HashMap<Integer, Material>();
    /**
     * Last value read from the proxy's radius(); refreshDirection adds only the change since this
     * reading to direction.
     */
    private float oldDir = 0;
    /**
     * The zoom level.
     */
    private int zoom = 1;
    
    /**
     * Each zoom level doubles the image side (32 * 2^zoom), matching the 32 * m loop in
     * DorvoRiaCalculator, so zoom 3 gives 256x256. Any exception is printed and the object
     * is still built.
     */
    public DorvoRia() {
        try {
            // 4 zoom level
            map[0] = new BufferedImage(32, 32, BufferedImage.TYPE_INT_ARGB);
            map[1] = new BufferedImage(64, 64, BufferedImage.TYPE_INT_ARGB);
            map[2] = new BufferedImage(128, 128, BufferedImage.TYPE_INT_ARGB);
            map[3] = new BufferedImage(256, 256, BufferedImage.TYPE_INT_ARGB);
            DorvoRiaConfiguration.initBlockColors(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    /**
     * Change materials.
     * 
     * Cycle throw materials searching enable materials.
     */
    public void changeMaterial() {
        // Steps to the next enabled material after the current one, in HashMap key order rather
        // than numeric order. If the current material is not a key, nothing changes. If no
        // material is enabled, the selection stays as it is.
        boolean hasEnableNotFound;
        
        // Iterate over the list of materials
        Set<Integer> sets = materials.keySet();
        Iterator<Integer> iter = sets.iterator();
        while (iter.hasNext()) {
            // get key
            Integer curMatKey = iter.next();
            // is the current iterated material
            if (curMatKey.intValue() == getMaterial()) {
                // Take the next item
                hasEnableNotFound = true;
                while (iter.hasNext()) {
                    Integer key = iter.next();
                    Material mat = materials.get(key);
                    if (mat.isEnable()) {
                        // Next enabled material found
                        hasEnableNotFound = false;
                        setMaterial(key);
                        break;
                    }
                }
                
                // If no enabled material follows the current one, take first
                // enabled material from beginning
                if (hasEnableNotFound) {
                    // Wrap around and search again from the first key; this can select the current
                    // material again if it is the only enabled one.
                    iter = sets.iterator();
                    while (iter.hasNext()) {
                        Integer key = iter.next();
                        Material mat = materials.get(key);
                        if (mat.isEnable()) {
                            setMaterial(key);
                            break;
                        }
                    }
                    break;
                }
            } else {// continue search the current iterated item
                continue;
            }
        }
    }
    
    /**
     * Gets the color of block.
     * 
     * @param blockID
     *            ID of block.
     * @return Color
     */
    public int getBlockColor(int blockID) {
        // blockID must lie in 0 to blockColors.length - 1 (4999 for the default array), or an
        // ArrayIndexOutOfBoundsException is thrown.
        return blockColors[blockID];
    }
    
    /**
     * Get name of current material.
     * 
     * @return
     */
    public String getCurrentMaterialName() {
        // The field starts as an empty map, so it can only be null after setMaterials(null); then
        // Diamond and Iron are rebuilt as defaults.
        if (materials == null) {
            materials = new HashMap<Integer, Material>();
            // DIAMOND CONFIGURATION
            Material material = new Material("Diamond", true, DorvoRiaConfiguration.MAT_DIAMOND, 0, 0, 0);
            materials.put(DorvoRiaConfiguration.MAT_DIAMOND, material);
            
            // IRON CONFIGURATION
            material = new Material("Iron", true, DorvoRiaConfiguration.MAT_IRON, 0, 0, 0);
            materials.put(DorvoRiaConfiguration.MAT_IRON, material);
        }
        // Normal Mode
        if (materials.containsKey(getMaterial())) {
            // Material can be null
            if (materials.get(getMaterial()) == null) {
                // Remove last selected material
                materials.remove(getMaterial());
                // Falls back to the first remaining key in HashMap order; at least one other key
                // must remain for toArray()[0] to exist.
                setMaterial((Integer)materials.keySet().toArray()[0]);
            }
            return materials.get(getMaterial()).getName();
        } else {
            // Something fail in material configuration, return default
            if (materials.keySet().size() == 0) {
                // DIAMOND CONFIGURATION
                Material material = new Material("Diamond", true, DorvoRiaConfiguration.MAT_DIAMOND, 0, 0, 0);
                materials.put(DorvoRiaConfiguration.MAT_DIAMOND, material);
                
                // IRON CONFIGURATION
                material = new Material("Iron", true, DorvoRiaConfiguration.MAT_IRON, 0, 0, 0);
                materials.put(DorvoRiaConfiguration.MAT_IRON, material);
            }
            Set<Integer> sets = materials.keySet();
            Iterator<Integer> iter = sets.iterator();
            // This assigns the int field, not a local, so the first key in HashMap order becomes
            // the selected material before its name is read.
            material = iter.next();
            return materials.get(getMaterial()).getName();
        }
    }
    /**
     * Gets the direction of view.
     * 
     * @return the direction.
     */
    public float getDirection() {
        return direction;
    }
    
    /**
     * Gets the map image.
     * 
     * @param zoomLevel
     *            zoom index
     * @return the map image at {@link DorvoRia.map}.
     */
    public BufferedImage getMapImage(int zoomLevel) {
        return map[zoomLevel];
    }
    
    /**
     * Gets the selected material, the material that will be shown.
     * 
     * @return
     */
    public int getMaterial() {
        return material;
    }
    
    
    /**
     * Gets the zoom level.
     * 
     * @return 0,1,2,3
     */
    public int getZoom() {
        return zoom;
    }
    
    /**
     * Has player moved from counted position?.
     */
    public boolean hasPlayerMoved() {
        boolean hasMoved = false;
        // Compares whole-block coordinates from the proxy with the values stored at the last map
        // calculation.
        if (lastX != DorvoRia2MinecraftProxy.xCoord() || lastY != DorvoRia2MinecraftProxy.yCoord()
            || lastZ != DorvoRia2MinecraftProxy.zCoord()) {
            hasMoved = true;
        }
        return hasMoved;
    }
    
    /**
     * Gets the directionChanged property.
     * 
     * @return directionChanged true if the property has changed, false otherwise.
     */
    public boolean isDirectionChanged() {
        return directionChanged;
    }
    
    /**
     * Is mod filtered, using a distance from Y coord to refine the search of material?.
     * 
     * @return true if is filtered.
     */
    public boolean isFiltered() {
        return this.isFiltered;
    }
    
    /**
     * Gets hidden property.
     * 
     * @return true if is hidden.
     */
    public boolean isHidden() {
        return hidden;
    }
    
    /**
     * Checks that a given Block code exists at materials table.
     */
    public boolean isInMaterials(int block) {
        // Keys are block ids as stored by saveMaterials.
        return materials.containsKey(block);
    }
    
    /**
     * Is DorvoRia in vertical or horizontal view?.
     * 
     * @return true for vertical, false for horizontal.
     */
    public boolean isVertical() {
        return isVertical;
    }
    
    /**
     * Updates current direction.
     */
    public void refreshDirection() {
        // Only the change in the reading is applied, with its sign inverted. The result is then
        // wrapped into [0, 360). For example, direction 350, oldDir 10 and a new reading of -20
        // give 350 + 30 = 380, which wraps to 20. directionChanged is set here and not cleared in
        // this class.
        if (oldDir != DorvoRia2MinecraftProxy.radius()) {
            // direccion pasa a ser la direccion antigua menos la actual.
            direction += oldDir - DorvoRia2MinecraftProxy.radius();
            oldDir = DorvoRia2MinecraftProxy.radius();
            if (direction >= 360) {
                while (direction >= 360) {
                    direction -= 360;
                }
            }
            if (direction < 0) {
                while (direction < 0) {
                    direction += 360;
                }
            }
            DorvoRiaRenderer.getInstance().setDirection(direction);
            directionChanged = true;
        }
    }
    
    /**
     * Set blocks with colors.
     * @see DorvoRia
     * @param blockColors
     */
    public void setBlockColors(int[] blockColors) {
        this.blockColors = blockColors;
    }
    
    /**
     * See doc of direction property.
     */
    public void setDirection(float direction) {
        this.direction = direction;
    }
    
    /**
     * See doc of isFiltered property.
     */
    public void setFiltered(boolean isFiltered) {
        this.isFiltered = isFiltered;
    }
    
    /**
     * See doc of hidden property.
     */
    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }
    
    /**
     * See doc of lastX property.
     */
    public void setLastX(int lastX) {
        this.lastX = lastX;
    }
    
    /**
     * See doc of lastY property.
     */
    public void setLastY(int lastY) {
        this.lastY = lastY;
    }
    
    /**
     * See doc of lastZ property.
     */
    public void setLastZ(int lastZ) {
        this.lastZ = lastZ;
    }
    
    /**
     * See doc of material property.
     */
    public void setMaterial(int material) {
        this.material = material;
    }
    /**
     * Sets material dependencies.
     * 
     * See doc of material property.
     */
    public void setMaterials(HashMap<Integer, Material> materials) {
        this.materials = materials;
    }
    /**
     * Gets list of materials
     * @return List
     *         of materials.
     */
    public ArrayList<Material> getMaterials() {
        // Copies the values into a new list, so adding or removing entries does not change the
        // map. The Material objects themselves are shared.
        return new ArrayList<Material>(materials.values());
    }
    
    /**
     * See doc of isVertical property.
     */
    public void setVertical(boolean isVertical) {
        this.isVertical = isVertical;
    }
    
    /**
     * Sets the zoom and notifies the change to the renderer.
     * 
     * @param zoom
     *            The zoom level.
     * @see DorvoRia.zoom
     */
    public void setZoom(int zoom) {
        // The renderer is told before the field changes.
        DorvoRiaRenderer.getInstance().setZoom(zoom);
        this.zoom = zoom;
    }
    
    /**
     * Replaces the materials with the given list and writes them to the configuration.
     * 
     * @param mats
     */
    public void saveMaterials(List<Material> mats) {
        // Keys are block ids, so for duplicate ids the later Material in the list wins. An empty
        // list leaves the map empty, and getCurrentMaterialName then restores the defaults.
        materials.clear();
        for (Material material : mats) {
            materials.put(material.getBlockId(), material);
        }
        DorvoRiaConfiguration.writeMaterials(this);
    }
    
    /**
     * Gets the option value selected by user.
     * 
     * @param option
     *            The option to get the value.
     * @see EnumOption
     * @return Final value.
     */
    public EnumOptionValue getOption(EnumOption option) {
        // Options not handled here return null.
        switch (option) {
        case BIGGER:
            return EnumOptionValue.Bigger2Enum();
        case FILTERED:
            return EnumOptionValue.bool(this.isFiltered);
        case HIDDEN:
            return EnumOptionValue.bool(this.isHidden());
        case POSITION:
            return EnumOptionValue.valueOf(DorvoRiaRenderer.getInstance().getPosition());
        case VIEW:
            return isVertical ? EnumOptionValue.VERTICAL : EnumOptionValue.HORIZONTAL;
        default:
            break;
        }
        return null;
    }
    
    /**
     * Sets an option value, allows update the current option for use at UI.
     * 
     * @param option
     *            The option to set value.
     * @param value
     *            The value to set in the setting.
     * @see EnumOption
     * @see EnumOptionValue
     */
    public void setOption(EnumOption option, EnumOptionValue value) {
        switch (option) {
        case BIGGER:
            DorvoRiaRenderer.getInstance().setBigger(EnumOptionValue.Enum2Bigger(value));
            break;
        case FILTERED:
            this.setFiltered(EnumOptionValue.bool(value));
            break;
        case HIDDEN:
            this.setHidden(EnumOptionValue.bool(value));
            break;
        case POSITION:
            DorvoRiaRenderer.getInstance().updatePosition(value.text());
            break;
        case VIEW:
            // Any value other than VERTICAL selects horizontal view.
            if (value.equals(EnumOptionValue.VERTICAL)) {
                this.isVertical = true;
            } else {
                this.isVertical = false;
            }
            break;
        default:
            break;
        }
    }
    
    /**
     * Save values set by calling {@link setOption}.
     */
    public void saveOptions() {
        DorvoRiaConfiguration.writeCurrentConf(this);
    }
}
