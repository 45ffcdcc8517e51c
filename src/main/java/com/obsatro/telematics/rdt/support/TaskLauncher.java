package com.obsatro.telematics.rdt.support;

import com.obsatro.business.commons.application.TaskOptions;
import com.obsatro.business.commons.application.TaskRequest;
import com.obsatro.telematics.rdt.common.FragmentHost;

/**
 * Helper class for executing TaskRunnable actions.
 * Should be used when you want to start a spinner in front-end, and end
 * it automatically on task's callback.
 */
public final class TaskLauncher {

    final FragmentHost host;

    /**
     * Constructor.
     * @param host fragment host
     */
    public TaskLauncher(final FragmentHost host) {
        this.host = host;
    }

    /**
     * Executes the task.
     * @param task task to be executed
     * @param config configuration
     */
    public final void runTask(final TaskRequest task, final TaskOptions config) {
        // The runnable is posted through the host. For an AbstractFragment host with no activity,
        // it is logged and never runs.
        host.runOnActivity(new TaskRunnable(this, config, task));
    }

}
