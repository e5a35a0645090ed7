package unnamed;

import java.util.List;

import net.minecraft.client.GuiScreen;
import net.minecraft.client.Minecraft;

/**
 * Base of the mod's screens: the game's screen under the mod's names.
 */
public class EllianGUIScreenInterface extends GuiScreen {

	protected Minecraft mine;
	protected int width;
	protected int height;
	/**
	 * The game's own button list, so the game draws and clicks them.
	 */
	protected List<atb> buttons;

	protected void initialise() {
		mine = game;
		width = screenWidth;
		height = screenHeight;
		buttons = buttonList;
	}
}
