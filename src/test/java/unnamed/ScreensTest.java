package unnamed;

import static org.junit.Assert.*;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import dorvoria.GameFixture;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.lwjgl.input.Keyboard;

/**
 * The option panel, the material list and the material editor, driven by the game's screen calls.
 */
public class ScreensTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private GameFixture f;

    private EllianGUIScreenInterface screen() {
        return (EllianGUIScreenInterface)f.game.r;
    }

    /** Clicks the middle of the visible button whose label starts with the given text. */
    private void click(String label) {
        for (atb button : screen().buttons) {
            if (button.h && button.e != null && button.e.startsWith(label)) {
                screen().mouseClicked(button.c + button.a / 2, button.d + button.b / 2);
                return;
            }
        }
        fail("no button " + label);
    }

    private List<String> labels() {
        List<String> labels = new ArrayList<String>();
        for (atb button : screen().buttons) {
            labels.add(button.e);
        }
        return labels;
    }

    /** Draws the open screen; returns the text written, without places. */
    private List<String> draw() {
        List<String> written = EllianGUIFontRenderer.ELLIANGUIFONTRENDERER.written;
        written.clear();
        f.game.r.a(0, 0, 0);
        List<String> text = new ArrayList<String>();
        for (String line : written) {
            text.add(line.substring(0, line.lastIndexOf(" @")));
        }
        return text;
    }

    private EllianGuiMaterial row(int index) {
        return (EllianGuiMaterial)screen().buttons.get(index);
    }

    /** Clicks a row of the material list: its ON/OFF (or X) button, or its name. */
    private void clickRow(int index, boolean onButton) {
        EllianGuiMaterial row = row(index);
        screen().mouseClicked(onButton ? row.c + row.a - 10 : row.c + 1, row.d + 1);
    }

    private void type(String text) {
        for (char c : text.toCharArray()) {
            f.game.typeKey(c, c == '\t' ? 15 : c == '\n' ? 28 : 0);
        }
    }

    private void openMaterials(String... files) throws Exception {
        f = new GameFixture(folder.getRoot(), files);
        f.frame();
        f.runner.keyPressed(Keyboard.KEY_M);
        click("Materials");
        draw();
    }

    @Test
    public void menuKeyOpensThePanelAndClosingRecalculatesTheMap() throws Exception {
        f = new GameFixture(folder.getRoot(), "DorvoRia.settings", "MenuKey=O\n");
        f.frame();
        f.runner.keyPressed(Keyboard.KEY_M);
        assertNull(f.game.r);
        f.runner.keyPressed(Keyboard.KEY_O);
        assertTrue(f.game.r instanceof EllianGuiOptionsScreen);
        assertTrue(f.frame().isEmpty());
        f.game.e.setBlock(0, 64, 0, 9);
        click("Materials");
        assertTrue(f.game.r instanceof EllianGuiMaterialScreen);
        click("Back");
        assertTrue(f.game.r instanceof EllianGuiOptionsScreen);
        f.game.typeKey('\0', 1);
        assertNull(f.game.r);
        assertFalse(f.frame().isEmpty());
        assertEquals(0xFF3256FF, f.texture().getRGB(32, 32));
    }

    @Test
    public void optionsCycleTakeEffectAndAreKeptAtRestart() throws Exception {
        f = new GameFixture(folder.getRoot());
        f.game.e.setBlock(3, 30, 3, 56);
        f.frame();
        f.runner.keyPressed(Keyboard.KEY_M);
        click("FILTERED");
        click("Done");
        f.runner.keyPressed(Keyboard.KEY_N);
        assertTrue(f.frame().get(0).startsWith("D-35 @"));

        f.runner.keyPressed(Keyboard.KEY_M);
        click("BIGGER");
        click("POSITION");
        click("VIEW");
        assertEquals("BIGGER: x1.5", labels().get(0));
        assertEquals("POSITION: RIGHT_BOTTOM", labels().get(3));
        assertEquals("VIEW: Vertical", labels().get(4));
        click("Done");
        f.frame();
        // 96 pixels at the bottom right of 427 x 240; the vertical slice has air above the player.
        assertEquals(427 - 96 - 2, f.quad().get(0)[0], 0.01);
        assertEquals(240 - 96 - 22, f.quad().get(0)[1], 0.01);
        assertEquals(0, f.texture().getRGB(32, 40) >>> 24);

        f.runner.keyPressed(Keyboard.KEY_M);
        click("HIDDEN");
        f.game.typeKey('\0', 1);
        assertTrue(f.frame().isEmpty());
        assertTrue(f.read("DorvoRia.current.settings").contains("Hidden=true"));

        f.restart();
        assertTrue(f.frame().isEmpty());
        f.runner.keyPressed(Keyboard.KEY_M);
        assertEquals("[BIGGER: x1.5, FILTERED: OFF, HIDDEN: ON, POSITION: RIGHT_BOTTOM, VIEW: Vertical, Materials, Done]",
                labels().toString());
    }

    @Test
    public void listShowsNineRowsScrollsAndTogglesIntoFileAndKey() throws Exception {
        StringBuilder materials = new StringBuilder();
        for (int id = 1; id <= 12; id++) {
            materials.append("Mat").append(id).append('=').append(id).append('\n');
        }
        openMaterials("DorvoRia.materials.settings", materials.toString(), "DorvoRia.current.settings", "Material=1\n");
        List<String> text = draw();
        assertTrue(text.contains("9) Mat9"));
        assertFalse(text.contains("10) Mat10"));
        atb scrollbar = screen().buttons.get(EllianGuiMaterialScreen.LIST_SIZE);
        screen().mouseClicked(scrollbar.c + scrollbar.a - 2, scrollbar.d + scrollbar.b - 1);
        text = draw();
        assertTrue(text.contains("12) Mat12"));
        assertFalse(text.contains("3) Mat3"));

        screen().mouseClicked(scrollbar.c + scrollbar.a - 2, scrollbar.d);
        clickRow(1, true);
        assertTrue(draw().contains("OFF"));
        assertTrue(f.read("DorvoRia.materials.settings").contains("\\#Mat2=2"));
        f.game.typeKey('\0', 1);
        f.game.typeKey('\0', 1);
        f.runner.keyPressed(Keyboard.KEY_N);
        assertEquals("Mat3", f.frame().get(0).split(" @")[0]);
        f.restart();
        f.frame();
        f.runner.keyPressed(Keyboard.KEY_M);
        click("Materials");
        text = draw();
        assertEquals("OFF", text.get(text.indexOf("2) Mat2") + 1));
    }

    @Test
    public void removeModeRemovesWithXAndCancelOpensNothing() throws Exception {
        openMaterials();
        click("Remove");
        assertTrue(draw().contains("X"));
        clickRow(0, true);
        assertTrue(draw().contains("1) Iron"));
        assertFalse(f.read("DorvoRia.materials.settings").contains("Diamond"));
        click("Remove");
        draw();
        click("Cancel");
        assertTrue(f.game.r instanceof EllianGuiMaterialScreen);
        assertTrue(draw().contains("ON"));
    }

    @Test
    public void addedMaterialIsListedSavedAndFoundOnTheMap() throws Exception {
        openMaterials();
        click("Add");
        assertTrue(f.game.r instanceof EllianGuiMaterialEditorScreen);
        type("Gem\t2a0\n");
        assertTrue(draw().contains("3) Gem"));
        assertTrue(f.read("DorvoRia.materials.settings").contains("Gem=20"));

        f.game.typeKey('\0', 1);
        f.game.typeKey('\0', 1);
        f.game.e.setBlock(2, 60, 2, 20);
        f.runner.keyPressed(Keyboard.KEY_N);
        assertTrue(f.frame().get(0).startsWith("G-5 @"));
    }

    @Test
    public void doubleClickEditsOkKeepsCancelRestores() throws Exception {
        openMaterials();
        Thread.sleep(350);
        clickRow(0, false);
        assertTrue(f.game.r instanceof EllianGuiMaterialScreen);
        clickRow(0, false);
        assertTrue(f.game.r instanceof EllianGuiMaterialEditorScreen);
        type("s\t7");
        click("OK");
        assertTrue(draw().contains("1) Diamonds"));
        assertTrue(f.read("DorvoRia.materials.settings").contains("Diamonds=567"));

        Thread.sleep(350);
        clickRow(0, false);
        clickRow(0, false);
        type("x");
        f.game.typeKey('\0', 1);
        assertTrue(draw().contains("1) Diamonds"));
    }

    @Test
    public void newMaterialWithSpaceOrNoBlockIdIsNotAdded() throws Exception {
        openMaterials();
        click("Add");
        type("Red stone\t73");
        click("OK");
        assertTrue(f.game.r instanceof EllianGuiMaterialScreen);
        click("Add");
        type("Redstone\t\n");
        assertTrue(f.game.r instanceof EllianGuiMaterialScreen);
        assertFalse(draw().contains("3) Redstone"));
        assertFalse(new File(f.dir, "DorvoRia.materials.settings").exists());
    }
}
