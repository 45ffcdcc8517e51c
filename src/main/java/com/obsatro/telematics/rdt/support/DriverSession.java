package com.obsatro.telematics.rdt.support;

import com.obsatro.business.commons.model.Keyed;
import com.obsatro.business.commons.model.Vehicle;
import com.obsatro.business.commons.model.VehicleStatus;

/**
 * Class for instant vehicle status.
 */
public final class DriverSession implements Keyed {

    /**
     * Vehicle status.
     */
    public final VehicleStatus info;
    
    /**
     * Vehicle state.
     */
    public final Vehicle state;
    
    /**
     * Creates vehicle session.
     * 
     * @param info vehicle status
     * @param state vehicle state
     */
    public DriverSession(final VehicleStatus info, final Vehicle state) {
        this.info = info;
        this.state = state;
    }
    
    @Override
    public String getKey() {
        // The key comes from the vehicle status. A null info throws NullPointerException here.
        return info.objectUid;
    }
    
}
