package dorvoria;

import java.util.Arrays;

import static dorvoria.EnumOptionValue.*;

/**
 * Options of the option panel, each with the values it cycles through.
 */
public enum EnumOption {
    BIGGER(X1, X1_5, X2),
    FILTERED(TRUE, FALSE),
    HIDDEN(TRUE, FALSE),
    POSITION(LEFT_TOP, LEFT_MIDDLE, LEFT_BOTTOM, RIGHT_TOP, RIGHT_MIDDLE, RIGHT_BOTTOM),
    VIEW(HORIZONTAL, VERTICAL);
    
    private final EnumOptionValue[] values;
    
    private EnumOption(EnumOptionValue... values) {
        this.values = values;
    }
    
    public boolean has(EnumOptionValue value) {
        return Arrays.asList(values).contains(value);
    }
    
    /**
     * The value after the given one, wrapping.
     */
    public EnumOptionValue next(EnumOptionValue value) {
        return values[(Arrays.asList(values).indexOf(value) + 1) % values.length];
    }
}
