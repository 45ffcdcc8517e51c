package com.obsatro.business.commons.model;

/**
 * The categories that vehicle types fall in.
 */
public final class VehicleCategory {

    /**
     * These are plain int codes starting at 1, so 0 matches no category.
     */
    public static final int CAR = 1;
    public static final int VAN = 2;
    public static final int TRUCK = 3;
    public static final int BUS = 4;

    private VehicleCategory() {
    }
}
