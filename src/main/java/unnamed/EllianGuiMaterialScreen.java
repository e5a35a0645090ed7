/*
 * Shows the detector's material list in a panel of nine reusable rows with a scrollbar and
 * Back/Close, Add, Remove and Cancel buttons. Each add, removal or in-place update of the list is
 * saved through the detector and then refreshed through updateMaterials. updateMaterials
 * recomputes the label width and the scroll range, lays out the rows and then assigns entries to
 * them. Remove mode swaps Back, Add and Remove for Cancel and makes each row's button delete its
 * entry; one removal ends the mode.
 */
package unnamed;

import dorvoria.DorvoRia;
import dorvoria.Material;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.lwjgl.input.Keyboard;

public class EllianGuiMaterialScreen extends EllianGUIScreenInterface {
	
	private DorvoRia detector = null;
	private List<Material> mats;
	private EllianGuiMaterial[] guiMaterials;
	private EllianGuiScrollbar scrollbar;
	private EllianGuiSimpleButton backButton;
	private EllianGuiSimpleButton addButton;
	private EllianGuiSimpleButton removeButton;
	private EllianGuiSimpleButton cancelButton;
	private ConcurrentHashMap deleteObject;
	private int scroll;
	private boolean removeMode;
	/**
	 * Holds the widest numbered label in pixels, never less than 128 (MIN_STRING_WIDTH doubled).
	 */
	private int maxStringWidth;
	private EllianGUIScreenInterface parent;
	static final int MIN_STRING_WIDTH = 64;
	static final int MAX_STRING_WIDTH = 160;
	/**
	 * Sets the number of visible rows; each row is 10 px apart, so the list is 90 px tall.
	 */
	static final int LIST_SIZE = 9;

	public EllianGuiMaterialScreen(EllianGUIScreenInterface pscreen, DorvoRia detector) {
		this.detector = detector;
		mats = detector.getMaterials();
		guiMaterials = new EllianGuiMaterial[LIST_SIZE];
		scrollbar = new EllianGuiScrollbar(0, 0, 0, 12, LIST_SIZE * 10);
		parent = pscreen;
		for(int i = 0; i < LIST_SIZE; ++i){
			guiMaterials[i] = new EllianGuiMaterial(detector, i, this);
		}
		deleteObject = new ConcurrentHashMap<>();
		this.mine = DorvoRia.game;
	}

	/**
	 * Rows and the scrollbar are added before the layout is computed, because updateMaterials
	 * positions them. setRemoveMode must run last since it writes to all four buttons, and passing
	 * the stored removeMode keeps the mode when the screen is re-initialised.
	 */
	public void A_() {
		initialise();
		buttons.clear();
		Keyboard.enableRepeatEvents(true);
		for(EllianGuiMaterial button : guiMaterials){
			buttons.add(button);
		}
		buttons.add(scrollbar);
		updateMaterials();
		// Gives the bottom of the list area. Example: height 240 gives (240+90)/2 = 165, so the
		// button row sits at y 172.
		int scrollEndY = (this.height + LIST_SIZE * 10) >> 1;
		int centerX = this.width / 2;
		backButton = new EllianGuiSimpleButton(0, centerX - 65, scrollEndY + 7, 40, 14, parent != null ? "Back" : "Close");
		buttons.add(backButton);
		addButton = new EllianGuiSimpleButton(0, centerX - 20, scrollEndY + 7, 40, 14, "Add");
		buttons.add(addButton);
		removeButton = new EllianGuiSimpleButton(0, centerX + 25, scrollEndY + 7, 40, 14, "Remove");
		buttons.add(removeButton);
		// Cancel shares Add's position; setRemoveMode shows only one of the two at a time.
		cancelButton = new EllianGuiSimpleButton(0, centerX - 20, scrollEndY + 7, 40, 14, "Cancel");
		buttons.add(cancelButton);
		setRemoveMode(removeMode);
	}

	public void b() {
		Keyboard.enableRepeatEvents(false);
	}

	public void a(int mouseX, int mouseY, float partialTicks) {
		// Add's flags are reapplied every frame from removeMode.
		addButton.g = !removeMode;
		addButton.h = !removeMode;
		// Example: with maxStringWidth 128 the column is 144 px, and the panel adds 55 px for the
		// toggle button and the scrollbar.
		int columnWidth = Math.min(MAX_STRING_WIDTH, maxStringWidth) + 16;
		int listTop = (this.height - LIST_SIZE * 10) >> 1;
		int listBottom = (this.height + LIST_SIZE * 10) >> 1;
		int boxLeft = (this.width - columnWidth - 45 - 10) >> 1;
		int boxRight = (this.width + columnWidth + 45 + 10) >> 1;
		a(boxLeft - 2, listTop - 2, boxRight + 2, listBottom + 2, 0xa0000000);
		String str = "Materials";
		int strwth = EllianGUIFontRenderer.ELLIANGUIFONTRENDERER.a(str);
		int l = (this.width - strwth) >> 1;
		int r = (this.width + strwth) >> 1;
		a( l - 2, listTop - 22, r + 2, listTop - 8, 0xa0000000);
		a(EllianGUIFontRenderer.ELLIANGUIFONTRENDERER, str, this.width / 2, listTop - 19, 0xFFFFFFFF);
		super.a(mouseX, mouseY, partialTicks);
	}

	/**
	 * A scrollbar event refreshes the rows so they follow the new scroll offset.
	 */
	protected void a(atb guibutton) {
		if(guibutton == backButton){
			mine.a(parent);
		}
		if(guibutton == removeButton){
			setRemoveMode(true);
		}
		if(guibutton == cancelButton){
			setRemoveMode(false);
		}
		if(guibutton == addButton){
			mine.a(new EllianGuiMaterialEditorScreen(detector, this, null));
		}
		if(guibutton == scrollbar){
			updateMaterials();
		}
	}

	/**
	 * Sets the inherited flags g and h on each button: Back, Add and Remove get !mode and Cancel
	 * gets mode.
	 */
	void setRemoveMode(boolean mode) {
		backButton.g = !mode;
		backButton.h = !mode;
		addButton.g = !mode;
		addButton.h = !mode;
		removeButton.g = !mode;
		removeButton.h = !mode;
		cancelButton.g = mode;
		cancelButton.h = mode;
		if(removeMode != mode){
			removeMode = mode;
		}
	}

	boolean getRemoveMode() {
		return removeMode;
	}

	void addMaterial(Material material) {
		// Duplicates (by contains) are ignored. Otherwise the list is saved and refreshed, and the
		// scrollbar is moved to its maximum.
		if(!mats.contains(material)){
			mats.add(material);
			detector.saveMaterials(mats);
			updateMaterials();
			scrollbar.setValue(scrollbar.getMaximum());
		}
	}

	void removeMaterial(Material material) {
		if(mats.remove(material)){
			detector.saveMaterials(mats);
			updateMaterials();
		}
		// Remove mode ends even if the material was not found in the list.
		setRemoveMode(false);
	}

	void updateMaterial(Material material) {
		if(mats.contains(material)){
			detector.saveMaterials(mats);
			updateMaterials();
		}
	}

	/**
	 * Width is measured with the same "i+1) name" text the rows show. The scrollbar spans 0..size
	 * with min(9, size) visible; for example, 12 materials give maximum 12 and visible 9. The
	 * scroll offset is the scrollbar value truncated to int.
	 */
	private void updateMaterials() {
		maxStringWidth = MIN_STRING_WIDTH << 1;
		Material material;
		int size = mats.size();
		for(int i = 0; i < size; ++i){
			material = mats.get(i);
			maxStringWidth = Math.max(maxStringWidth, EllianGUIFontRenderer.ELLIANGUIFONTRENDERER.a((i + 1) + ") " + material.getName()));
		}
		scrollbar.setMinimum(0.0F);
		scrollbar.setMaximum(mats.size());
		scrollbar.setVisibleAmount(Math.min(LIST_SIZE, mats.size()));
		scroll = (int)scrollbar.getValue();
		updateGui();
		setMaterials();
	}

	private void updateGui() {
		int columnWidth = Math.min(MAX_STRING_WIDTH, maxStringWidth) + 16;
		int listTop = (this.height - LIST_SIZE * 10 - 4) >> 1;
		int boxLeft = (this.width - columnWidth - 45 - 12) >> 1;
		int boxRight = (this.width + columnWidth + 45 + 12) >> 1;
		for(int i = 0; i < LIST_SIZE; ++i){
			// Every row gets the same width, columnWidth + 45, which leaves room for its 30 px
			// toggle button.
			guiMaterials[i].bounds(boxLeft + 2, listTop + 2 + i * 10, columnWidth + 45, 9);
		}
		scrollbar.c = boxRight - 12;
		scrollbar.d = listTop + 2;
	}

	/**
	 * Row i shows entry i + scroll and is numbered from 1. Example: with scroll 5 and 12 entries,
	 * rows 0..6 show entries 6..12 and rows 7 and 8 get null, so they draw nothing and ignore
	 * clicks.
	 */
	private void setMaterials() {
		int index = 0;
		int size = mats.size();
		for(int i = 0; i < LIST_SIZE; ++i){
			index = i + scroll;
			guiMaterials[i].setMaterial(index + 1, index >= size ? null : mats.get(index));
		}
	}
}
