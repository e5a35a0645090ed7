package dorvoria;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;

/**
 * The start: the game calls onTick once per in-game frame and keyPressed for each key pressed
 * while playing.
 */
public class DorvoRiaRunner {
    
    private DorvoRia detector = null;
    private int directionKey = Keyboard.KEY_V;
    private int materialKey = Keyboard.KEY_N;
    private int menuKey = Keyboard.KEY_M;
    private int zoomKey = Keyboard.KEY_B;
    /**
     * The map is calculated again on the next frame drawn: at start, after a key, after a screen.
     */
    private boolean recalculate = true;
    
    public void onTick(Minecraft game) {
        DorvoRia.game = game;
        if (!DorvoRia2MinecraftProxy.playerExists() || DorvoRia2MinecraftProxy.isGameOver()) {
            return;
        }
        if (detector == null) {
            detector = new DorvoRia();
            DorvoRiaConfiguration.initDetector(this, detector);
            DorvoRiaConfiguration.loadMaterials(detector);
            DorvoRiaConfiguration.loadCurrentConf(detector);
        }
        if (DorvoRia2MinecraftProxy.getMenu() != null || detector.isHidden()) {
            recalculate = true;
            return;
        }
        detector.refreshDirection();
        if (recalculate || detector.hasPlayerMoved() || (detector.isVertical() && detector.isDirectionChanged())) {
            DorvoRiaCalculator.getInstance().mapCalcDetector(detector);
            recalculate = false;
        }
        DorvoRiaRenderer.getInstance().draw(detector);
    }
    
    /**
     * A key pressed while no screen is open.
     */
    public void keyPressed(int key) {
        if (detector == null || DorvoRia2MinecraftProxy.getMenu() != null) {
            return;
        }
        if (key == materialKey) {
            detector.changeMaterial();
            detector.saveOptions();
        } else if (key == zoomKey) {
            detector.setZoom((detector.getZoom() + 1) % 4);
            detector.saveOptions();
        } else if (key == menuKey) {
            DorvoRia2MinecraftProxy.displayOptionScreen(detector);
        } else if (key == directionKey) {
            detector.setDirection(0);
            DorvoRiaRenderer.getInstance().setDirection(0);
        }
        recalculate = true;
    }
    
    public void setDirectionKey(int directionKey) {
        this.directionKey = directionKey;
    }
    
    public void setMaterialKey(int materialKey) {
        this.materialKey = materialKey;
    }
    
    public void setMenuKey(int menuKey) {
        this.menuKey = menuKey;
    }
    
    public void setZoomKey(int zoomKey) {
        this.zoomKey = zoomKey;
    }
}
