package com.obsatro.business.commons.service;

import android.app.Service;
import android.content.Context;

/**
 * Manages a binding to a service
 */
public class ServiceBinding {

    public static final String TAG = ServiceBinding.class.getName();

    /**
     * The (ApplicationContext of the) Context in which this object operates to bind a service
     */
    public Context context;

    /**
     * The <code>Class</code> object for the service, e.g. HelloWorldService.class
     */
    public Class serviceClass;

    /**
     * The ServiceConnection for this binding
     */
    public BoundServiceConnection connection;

    /**
     * Flag indicating whether or not this service is bound
     */
    public volatile boolean bound;

    /**
     * Optional reference to the (android) Service to which we are bound
     */
    Service boundService;

    public ServiceBinding(Context context, Class serviceClass) {
        // Only the application context is kept, so a binding does not hold on to a short-lived
        // activity or service context.
        this.context = context.getApplicationContext();
        this.serviceClass = serviceClass;
    }

}
