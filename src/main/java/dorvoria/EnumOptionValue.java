package dorvoria;

/**
 * Values of the options; key() is the name stored in the settings, text() the label shown.
 */
public enum EnumOptionValue {
    TRUE("ON"),
    FALSE("OFF"),
    HORIZONTAL("Horizontal"),
    VERTICAL("Vertical"),
    LEFT_TOP(null),
    LEFT_MIDDLE(null),
    LEFT_BOTTOM(null),
    RIGHT_TOP(null),
    RIGHT_MIDDLE(null),
    RIGHT_BOTTOM(null),
    X1("x1"),
    X1_5("x1.5"),
    X2("x2");
    
    private final String text;
    
    private EnumOptionValue(String text) {
        this.text = text;
    }
    
    /**
     * The label; a position's is its name, as DorvoRiaRenderer.updatePosition takes it.
     */
    public String text() {
        return text == null ? name() : text;
    }
    
    public String key() {
        return name();
    }
    
    public static EnumOptionValue bool(boolean value) {
        return value ? TRUE : FALSE;
    }
    
    public static boolean bool(EnumOptionValue value) {
        return value == TRUE;
    }
    
    /**
     * The renderer's size as a value.
     */
    public static EnumOptionValue Bigger2Enum() {
        float bigger = DorvoRiaRenderer.getInstance().getBigger();
        return bigger >= 2.0F ? X2 : bigger >= 1.5F ? X1_5 : X1;
    }
    
    public static float Enum2Bigger(EnumOptionValue value) {
        return value == X2 ? 2.0F : value == X1_5 ? 1.5F : 1.0F;
    }
}
