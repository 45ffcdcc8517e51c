/*
 * Writes the URL, account and user into the shared session and clears its id, then sends the login
 * command. The row mapper stores the session id that the server answers with. DrivingTimeSyncTask
 * then runs, and after it the driver table is checked. The session is saved only when that table
 * has rows.
 */
package com.obsatro.telematics.rdt.task;

import com.obsatro.business.app.client.core.Command;
import com.obsatro.business.app.client.core.Session;
import com.obsatro.business.commons.application.AppException;
import com.obsatro.business.commons.application.BackgroundTask;
import com.obsatro.business.commons.application.RowMapper;
import com.obsatro.business.commons.application.RowReader;
import com.obsatro.business.platform.account.session.SessionManager;
import com.obsatro.telematics.rdt.support.DriverErrorCode;

/**
 * Signs in at the fleet server, fills the driver table from it and stores the session. An account
 * without drivers fails with {@link DriverErrorCode#NO_DRIVER_AVAILABLE}.
 */
public final class LoginTask extends BackgroundTask {

    /** The login call's parameters and answer. */
    enum LoginColumn {
        account, user, password, session
    }

    private final String account;
    private final String user;
    private final String password;
    private final String url;

    public LoginTask(String account, String user, String password, String url) {
        this.account = account;
        this.user = user;
        this.password = password;
        this.url = url;
    }

    @Override
    protected final Object run() throws AppException {
        RDTService rdtService = (RDTService) service;
        SessionManager manager = SessionManager.getInstance(rdtService.getApplicationContext());
        final Session session = manager.session;
        session.url = url;
        session.account = account;
        session.user = user;
        // The id is cleared first, so a login whose fetch throws leaves no earlier session id in
        // the shared session.
        session.sessionId = null;
        rdtService.driverClient.request(Command.login, new RowMapper() {
            @Override
            public Object map(RowReader row) {
                session.sessionId = row.getString(LoginColumn.session);
                return null;
            }
        }, LoginColumn.class)
                .param(LoginColumn.account, account)
                .param(LoginColumn.user, user)
                .param(LoginColumn.password, password)
                .fetch();
        new DrivingTimeSyncTask().execute(service);
        // An empty driver table drops the new session id again and throws. This means
        // manager.save() below is not reached for an account without drivers.
        if (rdtService.repositories.driverTable.findAll().isEmpty()) {
            session.sessionId = null;
            throw new AppException(DriverErrorCode.NO_DRIVER_AVAILABLE, "no driver for " + account);
        }
        // The session is persisted only here, after both the login and the driver check have
        // passed.
        manager.save();
        return null;
    }
}
