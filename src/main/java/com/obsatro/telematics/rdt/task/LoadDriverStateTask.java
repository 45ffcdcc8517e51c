package com.obsatro.telematics.rdt.task;

import com.obsatro.business.commons.application.AppException;
import com.obsatro.telematics.rdt.support.DriverPrefs;

/**
 * Loads the chosen driver's state: time balance and infringements.
 */
public final class LoadDriverStateTask extends LoadSessionTask {

    @Override
    protected final Object run() throws AppException {
        // Returns only the DriverState, without the driver row that LoadSessionTask.run adds.
        return loadState(new DriverPrefs(context()).currentDriverKey);
    }
}
