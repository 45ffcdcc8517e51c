package com.obsatro.telematics.rdt.support;

import com.obsatro.business.commons.model.DriverTimeBalance;

import java.util.List;

/**
 * Class for instant driver balance status.
 */
public final class DriverState {

    /**
     * Balance status.
     */
    public final DriverTimeBalance summary;
    
    /**
     * Daily items.
     */
    public final List infringements;
    
    /**
     * Creates driver session.
     * 
     * @param status status
     * @param items partial state (daily state)
     */
    public DriverState(DriverTimeBalance status, List items) {
        // The list is stored by reference, and its element type is not checked.
        this.summary = status;
        this.infringements = items;
    }

}
