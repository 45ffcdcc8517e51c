package com.obsatro.business.commons.service;

/**
 * Listener to be notified when an onBound() event is triggered for a ServiceBinding.
 */
public interface OnServiceBoundListener {

    /**
     * Notification that a service used for a ServiceBinding is now bound.
     *
     * @param boundService      A reference to the service which is now bound
     * @param existingInstance  Whether the instance of this service had already been created or not
     */
    void onServiceBound(Object boundService, boolean existingInstance);
}
