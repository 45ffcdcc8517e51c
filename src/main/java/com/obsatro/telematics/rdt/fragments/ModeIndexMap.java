package com.obsatro.telematics.rdt.fragments;

import com.obsatro.telematics.rdt.model.AccountType;

/**
 * Maps a work mode (from 1) to the weekly overview's row: driving, other work, availability, rest.
 */
final class ModeIndexMap {

    /**
     * The index is the mode minus 1, so mode 1 gives DRIVING (1) and mode 4 gives REST_PERIOD (4).
     */
    static final int[] indexMap = {
        AccountType.DRIVING, AccountType.OTHER_WORK, AccountType.AVAILABILITY, AccountType.REST_PERIOD
    };

    private ModeIndexMap() {
    }
}
