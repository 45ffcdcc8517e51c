package com.obsatro.business.commons.util;

/**
 * Constants must stay in ascending minWidthDp order, because ScreenUtils.getScreenSize stops at
 * the first value that is too large.
 */
public enum DeviceSize {

    /** Phone, or device with smallest width < 600dp */
    Phone(0),
    /** Small tablet, or device with smallest width >= 600dp */
    SmallTablet(600),
    /** Large tablet, or device with smallest width >= 720dp */
    LargeTablet(720);

    public final int minWidthDp;
    DeviceSize(int limit) {
        this.minWidthDp = limit;
    }
}
