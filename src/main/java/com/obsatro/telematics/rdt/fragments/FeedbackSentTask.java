/*
 * Runs on the activity after the feedback task returns an HTTP status and reports the outcome in a
 * long toast. Only CREATED counts as success: the form is cleared and the send time is written
 * under rdt.last_feedback in the default shared preferences.
 */
package com.obsatro.telematics.rdt.fragments;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.obsatro.business.commons.application.ActivityRunnable;
import com.obsatro.telematics.rdt.HomeScreenActivity;
import com.obsatro.telematics.rdt.R;
import com.obsatro.telematics.rdt.support.DriverPrefs;
import com.obsatro.telematics.rdt.http.HttpStatusCode;

final class FeedbackSentTask extends ActivityRunnable {

    final FeedbackSendCallback owner;

    final HttpStatusCode response;

    FeedbackSentTask(final FeedbackSendCallback owner, final HttpStatusCode response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
	protected void execute() {
        String message;
        // Any status other than CREATED is shown as an error and leaves the stored time unchanged.
        if (HttpStatusCode.CREATED == this.response) {
            message = this.owner.owner.getString(R.string.feedbackSent);
            this.owner.owner.views.setText(R.id.about_feedback, "");

            final DriverPrefs driverPrefs = new DriverPrefs(((HomeScreenActivity) this.activity).getApplicationContext());
            final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(((HomeScreenActivity) this.activity).getApplicationContext());
            final SharedPreferences.Editor editor = prefs.edit();
            driverPrefs.lastFeedbackTime = System.currentTimeMillis();
            editor.putLong("rdt.last_feedback", driverPrefs.lastFeedbackTime);
            // commit() writes synchronously on this thread. The time set on the local DriverPrefs
            // object is used only to fill this stored value.
            editor.commit();
        } else {
            message = this.owner.owner.getString(R.string.feedbackError);
        }
        Toast.makeText(this.owner.owner.host.getActivity(), message, Toast.LENGTH_LONG).show();
    }
}
