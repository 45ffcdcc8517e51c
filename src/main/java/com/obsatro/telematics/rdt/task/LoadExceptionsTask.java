/*
 * Reads the current driver key from preferences when run, then returns that driver's alerts from
 * the event table since the given time in milliseconds, through the inherited loadAlerts.
 */
package com.obsatro.telematics.rdt.task;

import com.obsatro.business.commons.application.AppException;
import com.obsatro.telematics.rdt.support.DriverPrefs;

/**
 * Loads the chosen driver's infringements since a time.
 */
public final class LoadExceptionsTask extends LoadSessionTask {

    private final long since;

    public LoadExceptionsTask(long since) {
        this.since = since;
    }

    @Override
    protected final Object run() throws AppException {
        return loadAlerts(new DriverPrefs(context()).currentDriverKey, since);
    }
}
