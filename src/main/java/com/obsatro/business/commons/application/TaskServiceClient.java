package com.obsatro.business.commons.application;

import android.app.Activity;

import com.obsatro.business.commons.service.OnServiceBoundListener;

/**
 * A client that binds to the task service and gets its results on its activity.
 */
public interface TaskServiceClient extends OnServiceBoundListener {

    /**
     * Listener callbacks arrive off the UI thread, and their screen work is passed through here.
     */
    void runOnActivity(ActivityRunnable task);

    void hideProgress();

    Activity getContextActivity();
}
