package com.obsatro.telematics.rdt.task;

import com.obsatro.business.commons.application.AppException;
import com.obsatro.business.commons.application.BackgroundTask;
import com.obsatro.business.platform.account.session.SessionManager;

/**
 * Ends the login session, so that the next start asks for a login again.
 */
public final class LogoutTask extends BackgroundTask {

    @Override
    protected final Object run() throws AppException {
        SessionManager.getInstance(((RDTService) service).getApplicationContext()).clear();
        return LogoutResult.SUCCESS;
    }
}
