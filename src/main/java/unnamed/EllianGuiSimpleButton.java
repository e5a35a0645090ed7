package unnamed;

import net.minecraft.client.Minecraft;

/**
 * A flat rectangle with its label, drawn only while visible.
 */
public class EllianGuiSimpleButton extends EllianGuiButton {

	public EllianGuiSimpleButton(int id, int x, int y, int width, int height, String label) {
		super(id, x, y, width, height, label);
	}

	public void a(Minecraft par1Minecraft, int par2, int par3) {
		if(!h) return;
		boolean hover = par2 >= c && par3 >= d && par2 < c + a && par3 < d + b;
		a(c, d, c + a, d + b, hover ? 0x80ffffff : 0x50ffffff);
		a(EllianGUIFontRenderer.ELLIANGUIFONTRENDERER, e, c + (a >> 1), d + ((b - 8) >> 1), g ? 0xFFFFFFFF : 0xFFA0A0A0);
	}
}
