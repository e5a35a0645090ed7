/*
 * Draws and handles one row of the material list: a label of the form "number) name", a toggle
 * button at the right end, and a block-id tooltip over the left part of the row. The owning screen
 * must call bounds to place the row and setMaterial to give it an entry. Clicking the button
 * toggles or removes the entry through the screen. A second click elsewhere in the row within 0.3
 * s opens the editor screen.
 */
package unnamed;

import dorvoria.DorvoRia;
import dorvoria.Material;

import net.minecraft.client.Minecraft;

class EllianGuiMaterial extends EllianGuiButton {

	private long clickTime;
	private String name;
	private DorvoRia detector;
	private EllianGuiMaterialScreen materialScreen;
	private Material material;
	private int number;
	private int left;
	private int right;
	private int top;
	private int bottom;
	private int cleft;
	private int cright;
	private int btop;
	private int bbottom;
	private int bleft;
	private int bright;
	/**
	 * The label uses the first entry of COLOR1 while the pointer is over the row, and of COLOR2
	 * otherwise.
	 */
	private static final int[] COLOR1 = {0xFFffffff, 0xFFff0000};
	private static final int[] COLOR2 = {0xFFc0c0c0, 0xFFc00000};
	
	EllianGuiMaterial(DorvoRia detector, int number, EllianGuiMaterialScreen materialScreen) {
		super(number, 0, 0, 0, 0, null );
		this.detector = detector;
		// Because this starts at construction time, a click within 0.3 s of creating the row
		// already counts as a double click.
		clickTime = System.nanoTime();
		this.materialScreen = materialScreen; 
	}
	
	public void a(Minecraft game, int mouseX, int mouseY) {
		if(material == null) return;
		// The label is built once per setMaterial call and then cached. It loses one trailing
		// character at a time until its font width is at most MAX_STRING_WIDTH (160).
		if(name == null){
			name = number +") " + material.getName();
			while(EllianGUIFontRenderer.ELLIANGUIFONTRENDERER.a( name ) > EllianGuiMaterialScreen.MAX_STRING_WIDTH){
				name = name.substring(0, name.length() - 1);		
			}
		}
		boolean hover = mouseIn(mouseX, mouseY);
		b(EllianGUIFontRenderer.ELLIANGUIFONTRENDERER, name, c + 1, d + 1, (hover ? COLOR1 : COLOR2)[0]);
		boolean showId = hover && (mouseX < cleft);
		hover = buttonIn(mouseX, mouseY);
		// The button highlight on hover takes priority, then remove mode (caption "X"), then the
		// enabled state (green for "ON", red for "OFF").
		String bname = materialScreen.getRemoveMode() ? "X" : material.isEnable() ? "ON" : "OFF";
		int color = hover ? 0x80ffffff : materialScreen.getRemoveMode() ? 0x50ffffff : material.isEnable() ? 0xa000ff00 : 0xa0ff0000;
		a(bleft, btop , bright, bbottom, color);
		a(EllianGUIFontRenderer.ELLIANGUIFONTRENDERER, bname, (bleft + bright) >> 1, btop + 1, 0xFFFFFFFF);
		if(showId){
			String str = String.format("Block id:%d", material.getBlockId());
			int strwth = EllianGUIFontRenderer.ELLIANGUIFONTRENDERER.a(str);
			// The tooltip is centred on the pointer with 1 px of padding each side and sits just
			// above it.
			int l = mouseX - (strwth >> 1) - 1;
			int r = l + strwth + 2;
			a( l, mouseY - 11, r, mouseY - 1, 0xa0000000);
			a(EllianGUIFontRenderer.ELLIANGUIFONTRENDERER, str, mouseX , mouseY - 10, 0xFFFFFFFF);
		}
	}
	
	/**
	 * Example: x=100 and width=221 give right=321, button 289..319, cright=287 and cleft=278, so
	 * the tooltip zone ends 43 px before the row's right edge.
	 */
	void bounds(int x, int y, int width, int height){
		c = x;
		d = y;
		a = width;
		b = height;
		top = y;
		bottom = y + height;
		left = x;
		right = x + width;
		cright = right - 2 - 30 - 2;
		cleft = cright - 9;
		btop = top;
		bbottom = bottom;
		bright = right - 2;
		bleft = bright - 30;
	}
	
	private boolean buttonIn(int mouseX, int mouseY) {
		if( mouseY < btop || mouseY >= bbottom || mouseX < bleft || mouseX >= bright) return false;
		return true;
	}
	
	/**
	 * Returns true only when the click was used: a button press, or a double click that opens the
	 * editor.
	 */
	public boolean c(Minecraft game, int mouseX, int mouseY) {
		if(material == null) return false;
		if(mouseIn(mouseX, mouseY)){
			if(buttonIn(mouseX, mouseY)){
				if(materialScreen.getRemoveMode()){
					materialScreen.removeMaterial(material);
				}else{
					material.setEnable(!material.isEnable());
					materialScreen.updateMaterial(material);
				}
				return true;
			}
			long l = System.nanoTime();
			if(l < (clickTime + 300000000)){//1000000000==1sec
				game.a(new EllianGuiMaterialEditorScreen(detector, materialScreen, material));
				return true;
			}
			// The time is recorded only for a plain first click, so a later click within the
			// window counts as the double click.
			clickTime = l;
		}
		return false;
	}

	private boolean mouseIn(int mouseX, int mouseY) {
		if( mouseY < top || mouseY >= bottom || mouseX < left || mouseX >= right) return false;
		return true;
	}

	/**
	 * Clearing the cached label makes the next draw rebuild it with the new number and name.
	 */
	void setMaterial(int number, Material material) {
		this.number = number;
		this.material = material;
		name = null;
	}

}
