package unnamed;

import net.minecraft.client.FontRenderer;

/**
 * The font the mod's screens use.
 */
public class EllianGUIFontRenderer extends FontRenderer {

	public static final EllianGUIFontRenderer ELLIANGUIFONTRENDERER = new EllianGUIFontRenderer();
}
