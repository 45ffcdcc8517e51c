package com.obsatro.telematics.res;

/**
 * Attribute arrays for obtainStyledAttributes with index constants into each array.
 */
public final class Styleables {

    /**
     * Each index constant is the position of its attribute in the matching array, so array order
     * and indices change together.
     */
    public static final int[] TTTEditText = {2130771977};
    public static final int TTTEditText_typeface = 0;
    public static final int[] TTTRadioButton = {2130771977};

    /**
     * <p>This symbol is the offset where the {@code typeface}
     * attribute's value can be found in the {@link #TTTRadioButton} array.
     */
    public static final int TTTRadioButton_typeface = 0;
    public static final int[] TTTButton = {2130771977};
    public static final int TTTButton_typeface = 0;

    public static final int[] TTTAutoCompleteTextView = {2130771977};
    /**
     * <p>This symbol is the offset where the {@code typeface}
     * attribute's value can be found in the {@link #TTTAutoCompleteTextView} array.
     */
    public static final int TTTAutoCompleteTextView_typeface = 0;
    /**
     * Four attributes; the indices 0 to 3 below follow this exact order.
     */
    public static final int[] TTTTextView = {2130771977, 2130772094, 2130772095, 2130772096};
    /**
     * <p>This symbol is the offset where the {@code typeface}
     * attribute's value can be found in the {@link #TTTTextView} array.
     */
    public static final int TTTTextView_typeface = 0;

    /**
     * <p>This symbol is the offset where the {@code strikethrough}
     * attribute's value can be found in the {@link #TTTTextView} array.
     */
    public static final int TTTTextView_strikethrough = 1;

    /**
     * <p>This symbol is the offset where the {@code strikethroughColor}
     * attribute's value can be found in the {@link #TTTTextView} array.
     */
    public static final int TTTTextView_strikethroughColor = 2;

    /**
     * <p>This symbol is the offset where the {@code strikethroughStroke}
     * attribute's value can be found in the {@link #TTTTextView} array.
     */
    public static final int TTTTextView_strikethroughStroke = 3;
}
