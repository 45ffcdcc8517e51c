package com.obsatro.business.commons.application;

import android.app.Activity;

/**
 * Work that runs on the UI thread of the activity that is set before it is posted.
 */
public abstract class ActivityRunnable implements Runnable {

    /**
     * This must be set before the runnable is posted; run does not check it.
     */
    public Activity activity;

    protected abstract void execute();

    @Override
    public final void run() {
        execute();
    }
}
