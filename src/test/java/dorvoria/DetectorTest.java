package dorvoria;

import static org.junit.Assert.*;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import net.minecraft.client.GuiScreen;
import net.minecraft.client.World;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.lwjgl.input.Keyboard;

/**
 * The detector, run as the game runs the mod: onTick each frame, keyPressed for keys.
 */
public class DetectorTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static String materialName(List<String> text) {
        String last = text.get(text.size() - 1);
        return last.substring(0, last.indexOf(" @"));
    }

    private static long count(List<String> text, String label) {
        return text.stream().filter(t -> t.startsWith(label + " @")).count();
    }

    @Test
    public void mapPaintsTheRoundMapAndOneVeinPerCluster() throws Exception {
        GameFixture f = new GameFixture(folder.getRoot(), "DorvoRia.current.settings", "Material=56\n");
        World w = f.game.e;
        for (int x = 3; x <= 4; x++) {
            for (int z = 3; z <= 4; z++) {
                w.setBlock(x, 60, z, 56);
            }
        }
        w.setBlock(-10, 58, -10, 56);
        w.setBlock(5, 64, 0, 9);
        w.setBlock(-5, 64, 0, 11);
        w.setBlock(0, 63, 5, 15);
        List<String> text = f.frame();

        assertEquals(2, DorvoRiaCalculator.getInstance().getVeins().size());
        BufferedImage map = f.texture();
        assertEquals(64, map.getWidth());
        assertEquals(0, map.getRGB(0, 0) >>> 24);
        assertEquals(0xFF686868, map.getRGB(32, 32));
        assertEquals("water", 0xFF3256FF, map.getRGB(32, 37));
        assertEquals("lava", 0xFFD96514, map.getRGB(32, 27));
        assertEquals("iron wall", 0xFFE9E9E9, map.getRGB(27, 32));
        // RIGHT_MIDDLE on a 427 x 240 screen, 64 pixels.
        double[] corner = f.quad().get(0);
        assertEquals(4, f.quad().size());
        assertEquals(361, corner[0], 0.01);
        assertEquals(88, corner[1], 0.01);
        assertEquals(1, count(text, "D-5"));
        assertEquals(1, count(text, "D-7"));
        assertEquals("Diamond @361,154", text.get(text.size() - 1));
    }

    @Test
    public void verticalViewPaintsTheSliceThroughThePlayer() throws Exception {
        GameFixture f = new GameFixture(folder.getRoot(), "DorvoRia.current.settings", "Material=56\nVertical=true\n");
        f.game.e.setBlock(0, 58, 3, 56);
        f.frame();

        BufferedImage map = f.texture();
        // Row = height - 33, column = 32 - z.
        assertEquals(0xFF32C5FF, map.getRGB(29, 25));
        assertEquals(0xFF686868, map.getRGB(32, 27));
        assertEquals(0, map.getRGB(32, 37) >>> 24);
        assertTrue(DorvoRiaCalculator.getInstance().getVeins().isEmpty());
    }

    @Test
    public void materialKeySkipsDisabledWrapsAndIsKeptAtRestart() throws Exception {
        GameFixture f = new GameFixture(folder.getRoot(), "DorvoRia.current.settings", "Material=56\n",
                "DorvoRia.materials.settings", "Diamond=56\n\\#Coal=16\nGold=14\nIron=15\n");
        assertEquals("Diamond", materialName(f.frame()));
        f.runner.keyPressed(Keyboard.KEY_N);
        assertEquals("Gold", materialName(f.frame()));
        f.restart();
        assertEquals("Gold", materialName(f.frame()));
        f.runner.keyPressed(Keyboard.KEY_N);
        assertEquals("Iron", materialName(f.frame()));
        f.runner.keyPressed(Keyboard.KEY_N);
        assertEquals("Diamond", materialName(f.frame()));
    }

    @Test
    public void zoomKeyCyclesImageSizesAndIsKeptAtRestart() throws Exception {
        GameFixture f = new GameFixture(folder.getRoot());
        f.frame();
        assertEquals(64, f.texture().getWidth());
        f.runner.keyPressed(Keyboard.KEY_B);
        f.frame();
        assertEquals(128, f.texture().getWidth());
        f.runner.keyPressed(Keyboard.KEY_B);
        f.frame();
        assertEquals(256, f.texture().getWidth());
        f.restart();
        f.frame();
        assertEquals(256, f.texture().getWidth());
        f.runner.keyPressed(Keyboard.KEY_B);
        f.frame();
        assertEquals(32, f.texture().getWidth());
        f.runner.keyPressed(Keyboard.KEY_B);
        f.frame();
        assertEquals(64, f.texture().getWidth());
    }

    @Test
    public void turningThePlayerTurnsTheMapAndDirectionKeyResetsIt() throws Exception {
        GameFixture f = new GameFixture(folder.getRoot());
        f.frame();
        f.game.g.h = 90;
        f.frame();
        // Direction 270: the top-left corner turns to the bottom left of the square at 393, 120.
        assertEquals(361, f.quad().get(0)[0], 0.01);
        assertEquals(152, f.quad().get(0)[1], 0.01);
        f.runner.keyPressed(Keyboard.KEY_V);
        f.frame();
        assertEquals(361, f.quad().get(0)[0], 0.01);
        assertEquals(88, f.quad().get(0)[1], 0.01);
    }

    @Test
    public void nothingIsDrawnBeforeThePlayerWhenDeadInScreensHiddenOrDebug() throws Exception {
        GameFixture f = new GameFixture(folder.getRoot());
        f.game.g.health = 0;
        assertTrue(f.frame().isEmpty());
        assertFalse(new File(f.dir, "DorvoRia.settings").exists());
        f.game.g.health = 20;
        assertFalse(f.frame().isEmpty());
        f.game.r = new GuiScreen();
        assertTrue(f.frame().isEmpty());
        f.game.r = null;
        f.game.y.ab = true;
        assertTrue(f.frame().isEmpty());
        assertTrue(f.quad().isEmpty());

        GameFixture g = new GameFixture(folder.newFolder(), "DorvoRia.current.settings", "Hidden=true\n");
        assertTrue(g.frame().isEmpty());
        g.game.g = null;
        g.restart();
        assertTrue(g.frame().isEmpty());
    }

    @Test
    public void settingsFilesAreApplied() throws Exception {
        GameFixture f = new GameFixture(folder.getRoot(), "DorvoRia.settings",
                "MaterialKey=X\nZoomKey=Z\nDistance=3\nBigger=2.0\nPosition=LEFT_TOP\nGold=14\nDiamond=56\n",
                "materialsColours.txt", "Block:1:123456\n");
        f.game.e.setBlock(3, 63, 3, 56);
        f.game.e.setBlock(-3, 60, -3, 56);
        assertEquals("Diamond @2,132", f.frame().get(0));
        assertEquals(0xFF123456, f.texture().getRGB(32, 32));
        assertEquals(2, f.quad().get(0)[0], 0.01);
        assertEquals(2, f.quad().get(0)[1], 0.01);
        assertEquals(2 + 128, f.quad().get(2)[0], 0.01);
        // The first map was searched for the default Iron; moving searches the selected Diamond.
        f.game.g.q = 1.5;
        List<String> text = f.frame();
        assertEquals(1, count(text, "D-2"));
        assertEquals(0, count(text, "D-5"));
        f.runner.keyPressed(Keyboard.KEY_X);
        assertEquals("Gold", materialName(f.frame()));
        f.runner.keyPressed(Keyboard.KEY_Z);
        f.frame();
        assertEquals(128, f.texture().getWidth());

        GameFixture g = new GameFixture(folder.newFolder());
        g.frame();
        assertTrue(g.read("DorvoRia.settings").contains("MaterialKey=N"));
    }
}
