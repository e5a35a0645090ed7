package unnamed;

/**
 * Base of the mod's controls: a game button.
 */
public class EllianGuiButton extends atb {

	public EllianGuiButton(int id, int x, int y, int width, int height, String label) {
		super(id, x, y, width, height, label);
	}
}
