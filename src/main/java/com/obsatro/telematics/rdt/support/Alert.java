package com.obsatro.telematics.rdt.support;

import com.obsatro.business.commons.model.EventLevel;

/**
 * Class for instant alert status.
 */
public final class Alert {

    /**
     * Key.
     */
    public final String key;
    
    /**
     * Timestamp.
     */
    public final long timestamp;
    
    /**
     * Driver level.
     */
    public final EventLevel driver;
    
    /**
     * Creates alert.
     * 
     * @param key key
     * @param timestamp last timestamp
     * @param driver driver level
     */
    public Alert(final String key, final long timestamp, final EventLevel driver) {
        // The timestamp is stored as given, with no unit conversion.
        this.key = key;
        this.timestamp = timestamp;
        this.driver = driver;
    }
    
}
