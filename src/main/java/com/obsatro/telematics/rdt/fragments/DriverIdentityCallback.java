/*
 * Follows the driving-time sync started when a driver is confirmed: status goes to the fragment's
 * data controller and errors to its data helper. Any result, even null, posts a ShowDriverListTask
 * to the UI thread.
 */
package com.obsatro.telematics.rdt.fragments;

import com.obsatro.business.commons.application.Task;
import com.obsatro.business.commons.application.TaskListener;
import com.obsatro.business.commons.application.TaskStatus;

/**
 * Once the chosen driver is stored and the driver table synced, shows the disclaimer.
 */
final class DriverIdentityCallback implements TaskListener {

    final DriverIdentityFragment fragment;

    DriverIdentityCallback(DriverIdentityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStatus(Task task, TaskStatus status) {
        // The task's request is the fragment's TaskRequest, which the service sets before the task
        // runs.
        fragment.dataController.runTask(task.request, status);
    }

    @Override
    public void onError(Enum error, Task task) {
        fragment.dataHelper.showError(error);
    }

    @Override
    public void onResult(Object result, Task task) {
        fragment.runOnActivity(new ShowDriverListTask(this));
    }
}
