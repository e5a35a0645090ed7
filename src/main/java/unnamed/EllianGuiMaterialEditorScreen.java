/*
 * Shows a modal form with name and block-id fields plus OK and Cancel buttons. An existing
 * material is edited in place, and a copy taken at construction is restored on Cancel. When the
 * material is null, OK creates a new material and adds it through the parent screen, or with no
 * parent, directly to the detector's saved list. Both OK and Cancel then switch the game back to
 * the parent screen.
 */
package unnamed;

import dorvoria.DorvoRia;
import dorvoria.Material;

import java.util.ArrayList;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;

public class EllianGuiMaterialEditorScreen extends EllianGUIScreenInterface {
	
	private Material material;
	private Material materialBackup;
	private EllianGuiTextField nameTextField;
	private EllianGuiTextField blockId; 
	private EllianGuiSimpleButton okButton;
	private EllianGuiSimpleButton cancelButton;
	private EllianGuiMaterialScreen parent;
	private DorvoRia detector;
	
	public EllianGuiMaterialEditorScreen(DorvoRia detector, EllianGuiMaterialScreen parent, Material material) {
		// The other constructor leaves parent null. In that case a new material is added to the
		// detector's list and saved directly.
		this(detector, DorvoRia.game, material);
		this.detector = detector;
		this.parent = parent;
		this.mine = DorvoRia.game;
	}
	
	/**
	 * The backup copy exists only for a non-null material, because only then can Cancel have edits
	 * to undo.
	 */
	public EllianGuiMaterialEditorScreen(DorvoRia detector, Minecraft minecraft, Material material) {
		this.material = material;
		this.detector = detector;
		this.mine = DorvoRia.game;
		if(material != null){
			materialBackup = new Material(material);
		}
		nameTextField = new EllianGuiTextField(material == null ? "" : material.getName());
		nameTextField.setInputType(0);
		// The name field starts out as the active field.
		nameTextField.active();
		if(material != null){
			blockId = new EllianGuiTextField(Integer.toString(material.getBlockId()));
		}else{
			blockId = new EllianGuiTextField();
		}
		blockId.setInputType(1);
		// Links the two fields to each other in both directions.
		nameTextField.setPrev(blockId);
		blockId.setNext(nameTextField);
		blockId.setPrev(nameTextField);
	}

	/**
	 * Any text that does not parse, such as "", "12a" or a value beyond int range, yields 0, which
	 * accept treats as no block id for a new material.
	 */
	private static int parseInt(String str){
		try{
			return Integer.parseInt(str);
		}catch(Exception e){
			return 0;
		}
	}

	/**
	 * Lays out the screen from the current width and height. The two 150-px fields are centred 40
	 * and 20 px above the middle, and the OK/Cancel pair sits 58 px below it.
	 */
	public void A_() {
		initialise();
		Keyboard.enableRepeatEvents(true);
		nameTextField.setBounds(((this.width - 150) >> 1), this.height / 2 - 40, 150, 9);
		blockId.setBounds(((this.width - 150) >> 1), this.height / 2 - 20, 150, 9);
		buttons.add(nameTextField);
		buttons.add(blockId);
		this.okButton = new EllianGuiSimpleButton(0, this.width / 2 - 65, this.height / 2 + 58, 60, 14, "OK");
		this.cancelButton = new EllianGuiSimpleButton(1, this.width / 2 + 5, this.height / 2 + 58, 60, 14, "Cancel");
		this.buttons.add(this.okButton);
		this.buttons.add(this.cancelButton);
	}

	/**
	 * Escape and Enter are handled here before the text field can see them.
	 */
	protected void a(char character, int key) {
		// Escape behaves like Cancel.
		if(key == Keyboard.KEY_ESCAPE) {
			cancel();
			return;
		}
		// Enter accepts only from the block id field. Other keys go to the active text field.
		if(key == Keyboard.KEY_RETURN && EllianGuiTextField.getActive() == blockId){
			blockId.norm();
			accept();
			return;
		}
		EllianGuiTextField.keyType(mine, character, key);
	}

	protected void a(atb guibutton) {
		if(guibutton == okButton){
			accept();
			return;
		}
		if(guibutton == cancelButton){
			cancel();
			return;
		}
	}

	/**
	 * Draws the title box, the dark panel and the field captions first, so that super draws the
	 * controls on top of them.
	 */
	public void a(int mouseX, int mouseY, float partialTicks) {
		String str = "Material Edit";
		int strwth = EllianGUIFontRenderer.ELLIANGUIFONTRENDERER.a(str);
		int l = (this.width - strwth) >> 1;
		int r = (this.width + strwth) >> 1;
		a( l - 2, height / 2 - 71, r + 2, this.height / 2 - 57, 0xa0000000);
		a(EllianGUIFontRenderer.ELLIANGUIFONTRENDERER, str, this.width / 2, this.height / 2 - 68, 0xFFFFFFFF);
		a( (this.width - 150) / 2 - 2, this.height / 2 - 40 - 10, (this.width + 150) / 2 + 2, this.height / 2 + 52, 0xa0000000);
		a(EllianGUIFontRenderer.ELLIANGUIFONTRENDERER, "Material Name", this.width >> 1, this.height / 2 - 49, 0xFFFFFFFF);
		a(EllianGUIFontRenderer.ELLIANGUIFONTRENDERER, "Block Id", this.width >> 1, this.height / 2 - 29, 0xFFFFFFFF);
		super.a(mouseX, mouseY, partialTicks);
	}

	private void accept() {
		if(material != null){
			// The existing object is changed in place, so the parent's list already holds the new
			// values when updateMaterial saves it.
			material.setName(nameTextField.e);
			material.setBlockId(parseInt(blockId.e));
			parent.updateMaterial(material);
		}else{
			String str = nameTextField.e;
			int bl = parseInt(blockId.e);
			// names with spaces or a missing block id are not added
			if(str.indexOf( " ") < 0 && bl != 0){
				// The new material starts enabled. Example: name "Gold Ore" is rejected because of
				// its space, and "GoldOre" with id text "14" is added.
				material = new Material(str, true, bl, 0.0F,0.0F,0.0F);
				// With no parent screen, the detector's list is saved here directly.
				if(parent == null){
					ArrayList<Material> mats = detector.getMaterials();
					mats.add(material);
					detector.saveMaterials(mats);
				}else{
					parent.addMaterial(material);
				}
			}
		}
		mine.a(parent);
	}

	private void cancel() {
		if(material != null){
			// Copies the backed-up values back into the shared object.
			material.set(materialBackup);
		}
		mine.a(parent);
	}

	public void c() {
		// Turns off the key repeat that A_ enabled.
		Keyboard.enableRepeatEvents(false);
		super.c();
	}

}
