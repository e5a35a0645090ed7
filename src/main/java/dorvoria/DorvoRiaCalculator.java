package dorvoria;

import java.util.HashMap;

public class DorvoRiaCalculator {
    
    private static DorvoRiaCalculator calculator = null;
    /**
     * Half-height of the Y window searched for veins when the view is filtered.
     */
    private int distance = 10;
    // HashMap utilizado para almacenar la parte a dibujar en el mini mapa y
    // evitar poder pintar un array de ocurrencias entre loops.
    // Clave con formato x_z
    private HashMap<String, Vein> veins = new HashMap<String, Vein>();
    
    public static DorvoRiaCalculator getInstance() {
        if (calculator == null) {
            calculator = new DorvoRiaCalculator();
        }
        return calculator;
    }
    
    /*
     * @description remove near occurrences from map to don't draw it in case of need, it is
     * obligated to draw only a continuous block map.
     */
    private synchronized void clearVeins(DorvoRia detector) {
        // For each remaining vein, removes its eight neighbours, leaving one marker per touching
        // cluster. Which member survives depends on HashMap order.
        for (Vein vein : veins.values().toArray(new Vein[0])) {
            // A vein already removed as a neighbour removes none of its own.
            if (!veins.containsKey(vein.getKey())) {
                continue;
            }
            // The keys built here must match the format Vein.getKey() uses when veins are stored,
            // or no neighbour is ever found.
            String key = (vein.getX() - 1) + "_" + (vein.getZ() - 1);
            
            if (veins.containsKey(key)) {
                veins.remove(key);
            }
            
            key = (vein.getX()) + "_" + (vein.getZ() - 1);
            if (veins.containsKey(key)) {
                veins.remove(key);
            }
            
            key = (vein.getX() + 1) + "_" + (vein.getZ() - 1);
            if (veins.containsKey(key)) {
                veins.remove(key);
            }
            
            key = (vein.getX() - 1) + "_" + (vein.getZ());
            if (veins.containsKey(key)) {
                veins.remove(key);
            }
            
            key = (vein.getX() + 1) + "_" + (vein.getZ());
            if (veins.containsKey(key)) {
                veins.remove(key);
            }
            
            key = (vein.getX() - 1) + "_" + (vein.getZ() + 1);
            if (veins.containsKey(key)) {
                veins.remove(key);
            }
            
            key = (vein.getX()) + "_" + (vein.getZ() + 1);
            if (veins.containsKey(key)) {
                veins.remove(key);
            }
            
            key = (vein.getX() + 1) + "_" + (vein.getZ() + 1);
            if (veins.containsKey(key)) {
                veins.remove(key);
            }
        }
    }
    
    /**
     * Gets the finall map of veins.
     * 
     * @return
     */
    public HashMap<String, Vein> getVeins() {
        return veins;
    }
    
    /**
     * Draws the map image for the current zoom level and collects the veins of the
     * selected material around the player.
     */
    public void mapCalcDetector(DorvoRia detector) {
        // A fresh map is created on each pass, so a map returned earlier by getVeins keeps the old
        // veins.
        this.veins = new HashMap<String, Vein>();
        
        int lastZoom = detector.getZoom();
        // m = 2^zoom and the image side is 32 * m. For zoom 2, m = 4, the image is 128x128 and the
        // player sits at index 64.
        int m = (int)Math.pow(2D, lastZoom);
        int i = DorvoRia2MinecraftProxy.xCoord();
        int j = DorvoRia2MinecraftProxy.zCoord();
        int alt = DorvoRia2MinecraftProxy.yCoord();
        
        // Si está en posición vertical se cambia el modo de orientación
        // TODO: Mirar si funciona con zoom en vertical
        if (detector.isVertical()) {
            i = DorvoRia2MinecraftProxy.yCoord();
            j = DorvoRia2MinecraftProxy.xCoord();
            alt = DorvoRia2MinecraftProxy.zCoord();
        }
        
        // Actualizando ultima posición
        detector.setLastX(DorvoRia2MinecraftProxy.xCoord());
        detector.setLastZ(DorvoRia2MinecraftProxy.zCoord());
        detector.setLastY(DorvoRia2MinecraftProxy.yCoord());
        
        if (!detector.isVertical()) {
            // posicion en z
            j = j + 16 * m;
        }
        // Posicion en x
        i = i - 16 * m;
        
        int col = 0;
        
        for (int i1 = 0; i1 < 32 * m; i1++) {
            
            for (int j1 = 0; j1 < 32 * m; j1++) {
                // Default colour; it has no alpha byte, and alpha is only added below when check
                // is true.
                col = 7566195;
                int max = 255;
                int windowBelow = 3;
                int windowAbove = 3;
                boolean check = false;
                // Condición para transformar el mapa original de bloques en
                // forma circular, se usará un mapa completo.
                if (Math.sqrt((16 * m - i1) * (16 * m - i1)
                        + (16 * m - j1) * (16 * m - j1)) < 16 * m
                        - (int)Math.sqrt(m)) {
                    check = true;
                }
                
                // Floor height of this column; it caps the Y windows searched below.
                int lim_alt_max = DorvoRia2MinecraftProxy.getFloor(i + i1, j - j1);
                if (detector.isVertical()) {
                    lim_alt_max = DorvoRia2MinecraftProxy.getFloor(i + i1, j - j1);
                }
                
                if (check) {
                    int mat = DorvoRia2MinecraftProxy.getMaterial(i + i1, alt - 1, j - j1);
                    if (mat == 251) {
                        System.out.println("i + m:" + (i + i1) + " alt - 1:"
                                + (alt - 1) + " j - n:" + (j - j1) + " mat "
                                + mat);
                    }
                    col = detector.getBlockColor(mat);
                    // El eje del render vertical es el z, efectuar el giro de
                    // ejes al rededor del eje x
                    // Sólo cambia la profundidad
                    // En principio x y z son los valores devueltos por el
                    // proxy, hay que invertirlos
                    if (detector.isVertical()) {
                        // Calculo segun cordenada x de los puntos.
                        // Dejándolo solidario con el resto del mod, alternativa j+i1.
                        int Zdepth = j + (int)Math.round((j1 - 16 * m)
                                * Math.cos((Math.PI / 2) + Math.toRadians(detector.getDirection())));
                        int Ydepth = alt - (int)Math.round((j1 - 16 * m)
                                * Math.sin((Math.PI / 2) + Math.toRadians(detector.getDirection())));
                        int X = i + i1;
                        // The argument order is swapped compared with the horizontal lookups,
                        // which use (x, y, z).
                        mat = DorvoRia2MinecraftProxy.getMaterial(Zdepth, X, Ydepth);
                        col = detector.getBlockColor(mat);
                    }
                    
                    if (!detector.isVertical()) {
                        int limfvis = 2;
                        // Si está en el mapa horizontal el limite superior por defecto mejor
                        // que el máximo., para pintar tb las lineas finas de margen.
                        int limcvis = lim_alt_max;
                        // Tanteo en profundidad en la zona (Explorando de
                        // arriba a abajo para detectar clusters).
                        if (detector.isFiltered()) {
                            // Searches from max(2, alt - distance) up to, but not including,
                            // min(floor, alt + distance). With alt 64, distance 10 and floor 70,
                            // this covers 54 to 69.
                            limfvis = Math.max(2, alt - distance);
                            limcvis = Math.min(lim_alt_max, alt + distance);
                            if (detector.isVertical()) {
                                limfvis = -2;
                                limcvis = 2;
                            }
                        }
                        
                        for (int n = limfvis; n < limcvis; n++) {
                            int block = DorvoRia2MinecraftProxy.getMaterial(i + i1, n, j - j1);
                            // The lowest matching block in the window creates the vein, and its
                            // depth is stored relative to the player (n - alt). The material name
                            // must be non-empty for substring(0, 1).
                            if (block == detector.getMaterial()) {
                                // Creación del vein.
                                Vein vein = new Vein(detector.getCurrentMaterialName().substring(0, 1),
                                        (i + i1), (j - j1), n - alt);
                                veins.put(vein.getKey(), vein);
                                break;
                            }
                        }
                        
                        // The colour window runs from alt - 3 up to, but not including, alt + 3,
                        // searched from the bottom. The first lava, water or listed material found
                        // sets the colour.
                        int limfinf = Math.max(2, alt - windowBelow);
                        int limcsup = Math.min(lim_alt_max, alt + windowAbove);
                        if (detector.isVertical()) {
                            limfinf = -2;
                            limcsup = 2;
                        }
                        for (int n = limfinf; n < limcsup; n++) {
                            
                            int block = DorvoRia2MinecraftProxy.getMaterial(i + i1, n, j - j1);
                            if (detector.isVertical()) {
                                block = DorvoRia2MinecraftProxy.getMaterial(j - j1, i + i1, n);
                            }
                            if (block == DorvoRiaConfiguration.MAT_LAVA_STAT) {
                                col = detector.getBlockColor(DorvoRiaConfiguration.MAT_LAVA_STAT);
                                break;
                            } else if (block == DorvoRiaConfiguration.MAT_WATER_STAT) {
                                col = detector.getBlockColor(DorvoRiaConfiguration.MAT_WATER_STAT);
                                break;
                            } else {
                                if (detector.isInMaterials(block)) {
                                    // Coloración de paredes.
                                    col = detector.getBlockColor(block);
                                    break;
                                }
                            }
                        }// for n
                    }// if !vertical
                }// if check
                
                // Only coloured pixels inside the circle get an alpha byte. max is always 255, so
                // alpha is 255, and 0x123456 becomes 0xFF123456. Other pixels keep alpha 0.
                if (col != detector.getBlockColor(0) && col != 0 && check) {
                    int alpha = max;
                    if (alpha > 255) {
                        alpha = 255;
                    }
                    if (alpha < 32) {
                        alpha = 32;
                    }
                    col += alpha * 0x1000000;
                }
                
                // j1 is the image column and i1 is the image row.
                detector.getMapImage(lastZoom).setRGB(j1, i1, col);
            } // for j1
        } // for i1
        
        // Runs after the whole image is drawn so that every vein of this pass is seen when
        // neighbours are removed.
        clearVeins(detector);
    }
    
    /**
     * See doc of distance property.
     */
    public void setDistance(int distance) {
        this.distance = distance;
    }
}
