/*
 * Receives the progress, errors and results of the feedback task for FeedbackFragment. Status goes
 * to the fragment's data controller and errors go to its data helper. A non-null HTTP status is
 * handed to FeedbackSentTask to run on the activity.
 */
package com.obsatro.telematics.rdt.fragments;

import com.obsatro.business.commons.application.TaskListener;
import com.obsatro.business.commons.application.TaskStatus;
import com.obsatro.business.commons.application.Task;
import com.obsatro.business.commons.application.TaskRequest;
import com.obsatro.telematics.rdt.http.HttpStatusCode;

final class FeedbackSendCallback implements TaskListener {

    final FeedbackFragment owner;

    public FeedbackSendCallback(final FeedbackFragment screen) {
        this.owner = screen;
    }

    @Override
	public void onStatus(final Task filter, final TaskStatus progress) {
        this.owner.dataController.runTask(filter.request, progress);
    }

    @Override
	public void onError(final Enum errorCode, final Task filter) {
        this.owner.dataHelper.showError(errorCode);
    }

    @Override
	public void onResult(final Object result, final Task filter) {
        // A result of any other type throws ClassCastException here, and a null result is dropped
        // without any message.
        final HttpStatusCode response = (HttpStatusCode) result;
        if (response != null) {
            this.owner.runOnActivity(new FeedbackSentTask(this, response));
        }
    }
}
