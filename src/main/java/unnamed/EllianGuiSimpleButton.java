package unnamed;

import net.minecraft.client.Minecraft;

/**
 * A flat rectangle with its label, drawn only while visible.
 */
public class EllianGuiSimpleButton extends EllianGuiButton {

	public EllianGuiSimpleButton(int id, int x, int y, int width, int height, String label) {
		super(id, x, y, width, height, label);
	}

	public void a(Minecraft game, int mouseX, int mouseY) {
		if(!h) return;
		boolean hover = mouseX >= c && mouseY >= d && mouseX < c + a && mouseY < d + b;
		a(c, d, c + a, d + b, hover ? 0x80ffffff : 0x50ffffff);
		a(EllianGUIFontRenderer.ELLIANGUIFONTRENDERER, e, c + (a >> 1), d + ((b - 8) >> 1), g ? 0xFFFFFFFF : 0xFFA0A0A0);
	}
}
