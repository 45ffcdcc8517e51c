package com.obsatro.telematics.rdt.util;

import com.obsatro.business.commons.model.ChangeDirection;
import com.obsatro.business.commons.model.DriverTimeBalance;

/**
 * Brings the minutes of a driver's time balance up to now: a value that was running down or
 * increasing at the balance's reference time has changed by the minutes elapsed since.
 */
public final class TimeAdjuster {

    public final DriverTimeBalance config;

    public TimeAdjuster(DriverTimeBalance config) {
        this.config = config;
    }

    /** The value in minutes adjusted to now, or null when there is none. */
    public static Integer adjustForElapsed(Long timestamp, Integer minutes, ChangeDirection change) {
        if (minutes == null) {
            return null;
        }
        // Without a reference time or direction, the value is returned unchanged.
        if (timestamp == null || change == null || change == ChangeDirection.CONSTANT) {
            return minutes;
        }
        // Whole minutes, rounded down: 150 seconds gives 2.
        int elapsed = (int) ((System.currentTimeMillis() - timestamp) / 60000L);
        // Example: 120 running down, taken 30 minutes ago, gives 90; the result can go negative.
        return change == ChangeDirection.RUNNING_DOWN ? minutes - elapsed : minutes + elapsed;
    }
}
