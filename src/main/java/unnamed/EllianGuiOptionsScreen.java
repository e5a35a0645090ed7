package unnamed;

import dorvoria.DorvoRia;
import dorvoria.EnumOption;

import net.minecraft.client.GuiScreen;

/**
 * The option panel: a button per option that moves it to its next value, the material list and
 * Done. Leaving the panel saves the options.
 */
public class EllianGuiOptionsScreen extends EllianGUIScreenInterface {

	private DorvoRia detector;
	private EllianGuiSimpleButton materialsButton;
	private EllianGuiSimpleButton doneButton;

	public EllianGuiOptionsScreen(DorvoRia detector) {
		this.detector = detector;
		this.mine = DorvoRia.game;
	}

	public void A_() {
		initialise();
		EnumOption[] options = EnumOption.values();
		int top = this.height / 2 - 60;
		// The button id is the option's index.
		for(int i = 0; i < options.length; ++i){
			buttons.add(new EllianGuiSimpleButton(i, this.width / 2 - 75, top + i * 18, 150, 14, label(options[i])));
		}
		materialsButton = new EllianGuiSimpleButton(options.length, this.width / 2 - 75, top + options.length * 18, 150, 14, "Materials");
		buttons.add(materialsButton);
		doneButton = new EllianGuiSimpleButton(options.length + 1, this.width / 2 - 75, top + options.length * 18 + 24, 150, 14, "Done");
		buttons.add(doneButton);
	}

	private String label(EnumOption option) {
		return option.name() + ": " + detector.getOption(option).text();
	}

	protected void a(atb guibutton) {
		if(guibutton == materialsButton){
			mine.a(new EllianGuiMaterialScreen(this, detector));
		}else if(guibutton == doneButton){
			mine.a((GuiScreen)null);
		}else{
			EnumOption option = EnumOption.values()[guibutton.f];
			detector.setOption(option, option.next(detector.getOption(option)));
			guibutton.e = label(option);
		}
	}

	public void a(int mouseX, int mouseY, float partialTicks) {
		a(this.width / 2 - 80, this.height / 2 - 80, this.width / 2 + 80, this.height / 2 + 88, 0xa0000000);
		a(EllianGUIFontRenderer.ELLIANGUIFONTRENDERER, "DorvoRia Options", this.width / 2, this.height / 2 - 74, 0xFFFFFFFF);
		super.a(mouseX, mouseY, partialTicks);
	}

	public void b() {
		detector.saveOptions();
	}
}
