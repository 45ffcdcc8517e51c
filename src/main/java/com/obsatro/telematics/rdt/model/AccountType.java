package com.obsatro.telematics.rdt.model;

import com.obsatro.business.commons.model.WorkState;

/**
 * The categories that the daily log and weekly overview draw work states in.
 */
public final class AccountType {

    /**
     * The values start at 1 so that 0 can mean no category; ModeIndexMap lists them in this order.
     */
    public static final int DRIVING = 1;
    public static final int OTHER_WORK = 2;
    public static final int AVAILABILITY = 3;
    public static final int REST_PERIOD = 4;

    private AccountType() {
    }

    /** The category of a work state, 0 for none. */
    public static int fromWorkState(WorkState state) {
        if (state == null) {
            return 0;
        }
        switch (state) {
        case DRIVING:
            return DRIVING;
        case WORKING:
        case OTHER_WORK:
        case ON_DUTY:
            return OTHER_WORK;
        case AVAILABLE:
            return AVAILABILITY;
        case FREE_TIME:
        case PAUSE:
        case SLEEPER_BERTH:
        case OFF_DUTY:
            return REST_PERIOD;
        // States not listed above fall to 0, the same as null.
        default:
            return 0;
        }
    }

    /**
     * Same result as fromWorkState.
     */
    public static int workModeOf(WorkState state) {
        return fromWorkState(state);
    }
}
