package com.obsatro.telematics.rdt.ui;

/**
 * Contains the constants for the expand mode.
 */
public final class ExpandMode {

    /** DO expand the view. */
    public static final int EXPAND = 2;
    /** DON'T expand the view (e.g. collapse it). */
    public static final int COLLAPSE = 1;
    /** All expand mode values. */
    private static final int[] VALUES = {COLLAPSE, EXPAND};

    /**
     * Instantiates a new expand mode (not needed)
     */
    protected ExpandMode() {}

}
