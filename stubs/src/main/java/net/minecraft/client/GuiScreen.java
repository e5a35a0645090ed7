// Stand-in for the game's screen. The real game provides it.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import unnamed.atb;

public class GuiScreen extends Gui {

    protected Minecraft game;
    protected int screenWidth;
    protected int screenHeight;
    protected List<atb> buttonList = new ArrayList<atb>();

    public void setWorldAndResolution(Minecraft game, int width, int height) {
        this.game = game;
        screenWidth = width;
        screenHeight = height;
        buttonList.clear();
        A_();
    }

    /** Init. */
    public void A_() {
    }

    /** Draws the buttons. */
    public void a(int mouseX, int mouseY, float partialTicks) {
        for (atb button : buttonList) {
            button.a(game, mouseX, mouseY);
        }
    }

    public void mouseClicked(int x, int y) {
        for (atb button : new ArrayList<atb>(buttonList)) {
            if (button.c(game, x, y)) {
                a(button);
            }
        }
    }

    /** A button was clicked. */
    protected void a(atb button) {
    }

    /** A key was typed; Escape closes the screen. */
    protected void a(char character, int key) {
        if (key == 1) {
            game.a((GuiScreen)null);
        }
    }

    /** Closed. */
    public void b() {
    }

    /** Each tick. */
    public void c() {
    }
}
