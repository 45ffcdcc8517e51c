package com.obsatro.telematics.rdt.support;

import com.obsatro.business.commons.model.Driver;

/**
 * Class for instant driver status.
 */
public final class DriverContext {
    
    /**
     * Driver entity.
     */
    public final Driver driver;
    
    /**
     * Driver status (full state).
     */
    public final DriverState state;
    
    /**
     * Creates driver session.
     * 
     * @param request request
     * @param response response
     */
    public DriverContext(final Driver request, final DriverState response) {
        // Both references are stored as given. No copy is made and null is not checked.
        this.driver = request;
        this.state = response;
    }

}
