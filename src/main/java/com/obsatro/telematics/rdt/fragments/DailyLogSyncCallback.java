/*
 * Listens to the daily log's refresh tasks: each status goes to the UI thread through a
 * VisibilityUpdater, and errors go to the fragment's data helper. A result of UPDATE_SYNC reloads
 * the day on the UI thread; other results leave the view as it is.
 */
package com.obsatro.telematics.rdt.fragments;

import com.obsatro.business.commons.application.ActivityRunnable;
import com.obsatro.business.commons.application.Task;
import com.obsatro.business.commons.application.TaskListener;
import com.obsatro.business.commons.application.TaskStatus;
import com.obsatro.telematics.rdt.task.RefreshResult;

/**
 * Shows the daily log's sync indicator while a sync runs, and reloads the day after it.
 */
final class DailyLogSyncCallback implements TaskListener {

    final DailyLogFragment fragment;

    DailyLogSyncCallback(DailyLogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStatus(Task task, TaskStatus status) {
        // Listener calls arrive on the task's thread, so view changes are posted to the activity.
        fragment.runOnActivity(new VisibilityUpdater(this, status));
    }

    @Override
    public void onError(Enum error, Task task) {
        fragment.dataHelper.showError(error);
    }

    @Override
    public void onResult(Object result, Task task) {
        // An identity comparison, so only that exact constant triggers a reload.
        if (result == RefreshResult.UPDATE_SYNC) {
            fragment.runOnActivity(new ActivityRunnable() {
                @Override
                protected void execute() {
                    fragment.reloadData();
                }
            });
        }
    }
}
