package unnamed;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;

/**
 * A one-line text field; its text is the label. Only the active field takes typed keys.
 */
public class EllianGuiTextField extends EllianGuiButton {

	private static EllianGuiTextField active = null;
	/**
	 * 0 any text, 1 digits only.
	 */
	private int inputType = 0;
	private EllianGuiTextField next;

	public EllianGuiTextField() {
		this("");
	}

	public EllianGuiTextField(String text) {
		super(0, 0, 0, 0, 0, text);
	}

	public static EllianGuiTextField getActive() {
		return active;
	}

	/**
	 * A typed character goes to the active field; Backspace removes the last one, Tab activates
	 * the next field.
	 */
	public static void keyType(Minecraft game, char character, int key) {
		if(active == null) return;
		if(key == Keyboard.KEY_BACK){
			if(active.e.length() > 0) active.e = active.e.substring(0, active.e.length() - 1);
		}else if(key == Keyboard.KEY_TAB){
			if(active.next != null) active.next.active();
		}else if(character >= ' ' && character != 127 && (active.inputType == 0 || Character.isDigit(character))){
			active.e += character;
		}
	}

	public void active() {
		active = this;
	}

	public void a(Minecraft game, int mouseX, int mouseY) {
		if(!h) return;
		a(c - 1, d - 1, c + a + 1, d + b + 1, active == this ? 0xFFFFFFFF : 0xFFA0A0A0);
		a(c, d, c + a, d + b, 0xFF000000);
		b(EllianGUIFontRenderer.ELLIANGUIFONTRENDERER, active == this ? e + "_" : e, c + 2, d + 1, 0xFFE0E0E0);
	}

	public boolean c(Minecraft game, int mouseX, int mouseY) {
		if(!super.c(game, mouseX, mouseY)) return false;
		active();
		return true;
	}

	/**
	 * Rewrites a digits field as its plain number: "007" to "7", empty to "0".
	 */
	public void norm() {
		if(inputType == 1){
			e = e.isEmpty() ? "0" : e.replaceFirst("^0+(?!$)", "");
		}
	}

	public void setBounds(int x, int y, int width, int height) {
		c = x;
		d = y;
		a = width;
		b = height;
	}

	public void setInputType(int inputType) {
		this.inputType = inputType;
	}

	public void setNext(EllianGuiTextField next) {
		this.next = next;
	}

	/**
	 * Links both ways: Tab on the given field activates this one.
	 */
	public void setPrev(EllianGuiTextField prev) {
		prev.next = this;
	}
}
