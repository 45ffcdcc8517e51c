package com.obsatro.business.commons.application;

/**
 * A task's state as reported to its listeners: started, a progress message posted, or finished.
 */
public class TaskStatus extends TaskOptions {

    public final boolean started;
    public final boolean finished;

    /**
     * Only this package builds these: (true, false, false) at start, (false, true, false) for
     * progress, and (false, false, true) at the end.
     */
    TaskStatus(boolean started, boolean showProgress, boolean finished) {
        this.started = started;
        this.showProgress = showProgress;
        this.finished = finished;
        this.finishProgress = finished;
    }
}
