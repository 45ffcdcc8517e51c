/*
 * Bridges Android bind callbacks to a ServiceBinding. A connect unwraps the binder, stores the
 * service and the bound flag on the owner, then notifies the listener with false. A disconnect
 * clears both and drops the listener, so any later notifyListener call does nothing.
 */
package com.obsatro.business.commons.service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * A ServiceConnection for a (local) service.
 */
public final class BoundServiceConnection implements ServiceConnection {

    private OnServiceBoundListener listener;

    final ServiceBinding owner;

    public BoundServiceConnection(ServiceBinding owner, OnServiceBoundListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    public final void notifyListener(boolean createdService) {
        if (listener != null) {
            listener.onServiceBound(owner.boundService, createdService);
        }
    }

    /**
     * Called by the Android system when the service is bound
     */
    @Override
    public final void onServiceConnected(ComponentName className, IBinder service) {
        // The cast requires the bound service's binder to be a LocalBinder; any other IBinder
        // throws ClassCastException here.
        owner.boundService = ((LocalBinder) service).service;
        owner.bound = true;

        notifyListener(false);
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        owner.boundService = null;
        owner.bound = false;
        listener = null;
    }
}
