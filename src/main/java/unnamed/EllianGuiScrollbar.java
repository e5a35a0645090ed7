package unnamed;

import net.minecraft.client.Minecraft;

/**
 * A vertical scrollbar; its value stays within minimum .. maximum - visible amount.
 */
public class EllianGuiScrollbar extends EllianGuiButton {

	private float minimum;
	private float maximum;
	private float visibleAmount;
	private float value;

	public EllianGuiScrollbar(int id, int x, int y, int width, int height) {
		super(id, x, y, width, height, null);
	}

	public void a(Minecraft game, int mouseX, int mouseY) {
		if(!h) return;
		a(c, d, c + a, d + b, 0x50ffffff);
		float range = maximum - minimum;
		if(range > 0){
			int top = d + (int)(b * (value - minimum) / range);
			int bottom = d + (int)(b * (value - minimum + visibleAmount) / range);
			a(c + 1, top, c + a - 1, bottom, 0xa0ffffff);
		}
	}

	/**
	 * A click centres the thumb on the pointer.
	 */
	public boolean c(Minecraft game, int mouseX, int mouseY) {
		if(!super.c(game, mouseX, mouseY)) return false;
		setValue(minimum + (mouseY - d) * (maximum - minimum) / b - visibleAmount / 2);
		return true;
	}

	public void setMinimum(float minimum) {
		this.minimum = minimum;
		setValue(value);
	}

	public float getMaximum() {
		return maximum;
	}

	public void setMaximum(float maximum) {
		this.maximum = maximum;
		setValue(value);
	}

	public void setVisibleAmount(float visibleAmount) {
		this.visibleAmount = visibleAmount;
		setValue(value);
	}

	public float getValue() {
		return value;
	}

	public void setValue(float value) {
		this.value = Math.max(minimum, Math.min(value, maximum - visibleAmount));
	}
}
