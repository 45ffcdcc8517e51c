package com.obsatro.telematics.rdt.task;

import com.obsatro.business.app.client.core.Session;
import com.obsatro.business.app.driverreports.WorkingTimesClient;
import com.obsatro.business.app.eventreports.EventReportClient;
import com.obsatro.business.app.objectreports.ObjectReportClient;
import com.obsatro.business.app.session.SessionHolder;
import com.obsatro.business.commons.application.TaskExecutorService;
import com.obsatro.business.platform.account.session.SessionManager;
import com.obsatro.telematics.rdt.workingtime.RdtDatabase;

/**
 * The app's local service: it runs the background tasks of the screens that bind to it, with the
 * fleet server's clients and the local database.
 */
public final class RDTService extends TaskExecutorService {

    /** Runs the tasks of the screens. */
    public final TaskExecutorService executor = this;

    public SessionHolder driverClient;
    public ObjectReportClient remoteClient;
    public WorkingTimesClient settingsStore;
    public EventReportClient cacheStore;
    public RdtDatabase repositories;

    @Override
    public void onCreate() {
        super.onCreate();
        // All four clients share this one Session object, so changes to it, such as LoginTask's,
        // are seen by each.
        Session session = SessionManager.getInstance(this).session;
        driverClient = new SessionHolder(session);
        remoteClient = new ObjectReportClient(session);
        settingsStore = new WorkingTimesClient(session);
        cacheStore = new EventReportClient(session);
        // These fields stay null until onCreate runs; tasks cast service and read them directly.
        repositories = new RdtDatabase(this);
    }
}
