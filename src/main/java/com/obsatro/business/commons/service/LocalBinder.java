package com.obsatro.business.commons.service;

import android.app.Service;
import android.os.Binder;

/**
 * A Binder that returns a reference to the (local running) service
 */
public final class LocalBinder extends Binder {

    /**
     * A reference to the running (local) service we are bound to
     */
    Service service;

    /**
     * Constructs this Binder with a reference to the service this object is bound to
     *
     * @param service Reference to the service to which this Binder holds a reference
     */
    public LocalBinder(Service service) {
        // The service reference is kept as given; a null here is passed on unchanged to the
        // binding's boundService when the connection is made.
        this.service = service;
    }
}
