/*
 * Runs on the activity's UI thread and shows, updates or dismisses a single progress dialog that
 * is found by the tag "spd".
 */
package com.obsatro.telematics.rdt.support;

import android.app.ProgressDialog;

import com.obsatro.business.commons.application.ActivityRunnable;
import com.obsatro.business.commons.application.TaskOptions;
import com.obsatro.business.commons.application.TaskRequest;
import com.obsatro.business.commons.util.ProgressDialogFragment;

final class TaskRunnable extends ActivityRunnable {

    final TaskLauncher outer;
    final boolean cancelable;
    final TaskOptions options;
    final TaskRequest taskInfo;

    TaskRunnable(final TaskLauncher outer, final TaskOptions config, TaskRequest task) {
        this.outer = outer;
        // cancelable is always true, so showProgress depends only on the options and the number of
        // tasks.
        this.cancelable = true;
        this.options = config;
        this.taskInfo = task;
    }

    @Override
    protected final void execute() {
        // A host without a fragment manager skips the whole step, including hideProgress.
        if (outer.host != null && outer.host.getSupportFragmentManager() != null) {
            ProgressDialogFragment spinner = (ProgressDialogFragment) outer.host
                    .getSupportFragmentManager().findFragmentByTag("spd");
            boolean showProgress = cancelable
                    && options.showProgress
                    && taskInfo.tasks.size() > 0;
            // For example, with showProgress set, at least one task and no existing dialog, a new
            // dialog is shown with the current task's message; an existing dialog only has its
            // message updated.
            if (showProgress) {
                if (spinner == null) {
                    spinner = ProgressDialogFragment.newInstance(taskInfo.getCurrent().message);
                    spinner.show(outer.host.getSupportFragmentManager(), "spd");
                    // Running pending transactions adds the dialog right away, so an immediate
                    // later lookup by "spd" finds it and no duplicate is created.
                    outer.host.getSupportFragmentManager().executePendingTransactions();
                } else {
                    CharSequence message = taskInfo.getCurrent().message;
                    ProgressDialog dialog = (ProgressDialog) spinner.getDialog();
                    if (dialog != null) {
                        dialog.setMessage(message);
                    }
                }
            }
            // finishProgress also calls hideProgress.
            if (options.finishProgress) {
                // If finishProgress and showProgress are both set, the dialog just shown is
                // dismissed in the same run.
                if (spinner != null) {
                    spinner.dismissAllowingStateLoss();
                }
                outer.host.hideProgress();
            }
        }
    }

}
