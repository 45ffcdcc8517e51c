package com.obsatro.telematics.rdt.task;

import com.obsatro.business.commons.application.AppException;
import com.obsatro.business.commons.application.BackgroundTask;
import com.obsatro.business.app.client.core.Command;
import com.obsatro.business.commons.model.DriverColumn;
import com.obsatro.business.platform.account.session.SessionManager;

/**
 * Ends the login session at the server and here, so that the next start asks for a login again;
 * a server that can't be reached fails the logout.
 */
public final class LogoutTask extends BackgroundTask {

    @Override
    protected final Object run() throws AppException {
        RDTService rdtService = (RDTService) service;
        try {
            // Only AppException is caught; any other exception propagates out of run.
            rdtService.driverClient.request(Command.logout, rdtService.driverClient.driverMapper, DriverColumn.class).fetch();
        } catch (AppException e) {
            return LogoutResult.FAILURE;
        }
        // Cleared only after the server answered, so a failed logout leaves the user signed in
        // here too.
        SessionManager.getInstance(rdtService.getApplicationContext()).clear();
        return LogoutResult.SUCCESS;
    }
}
