package com.obsatro.telematics.rdt.ui;

/**
 * Contains the constants for the animation axis.
 */
public final class Axis {

    /** Animation on the horizontal axis. */
    public static final int WIDTH = 2;
    /** Animation on the vertical axis. */
    public static final int HEIGHT = 1;
    /** All axis values. */
    private static final int[] VALUES = {HEIGHT, WIDTH};

    /**
     * Instantiates a new axis (not needed)
     */
    protected Axis() {}

}
