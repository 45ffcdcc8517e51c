/*
 * Checks and sends the text typed into the feedback form. It rejects blank input and enforces a
 * wait since the last recorded send before handing a FeedbackTask to the service's executor,
 * together with the owning fragment.
 */
package com.obsatro.telematics.rdt.fragments;

import android.view.View;
import android.widget.Toast;

import com.obsatro.business.commons.util.StringUtils;
import com.obsatro.telematics.rdt.R;
import com.obsatro.telematics.rdt.support.DriverPrefs;
import com.obsatro.telematics.rdt.task.FeedbackTask;
import com.obsatro.telematics.rdt.task.RDTService;

final class FeedbackSendListener implements View.OnClickListener {

    final FeedbackFragment owner;

    FeedbackSendListener(final FeedbackFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(final View arg0) {
        final String feedback = this.owner.views.getText(R.id.about_feedback);
        if (StringUtils.isBlank(feedback)) {
            Toast.makeText(this.owner.host.getActivity(), this.owner.getString(R.string.feedbackErrorMessageEmpty),
                    Toast.LENGTH_LONG).show();
        } else {
            // A fresh DriverPrefs is built on each click, and its lastFeedbackTime is compared
            // with the clock. Example: a send 45000 ms ago gives 45000, which is not above 60000,
            // so the wait message shows. Exactly 60000 also waits, because the test is strict.
            final DriverPrefs driverPrefs = new DriverPrefs(this.owner.getActivity().getApplicationContext());
            // feedback may be sent at most once per minute
            if ((System.currentTimeMillis() - driverPrefs.lastFeedbackTime) > 60000L) {
                final RDTService service = (RDTService) this.owner.service;
                service.executor.execute(new FeedbackTask(feedback), this.owner);
            } else {
                Toast.makeText(this.owner.host.getActivity(), this.owner.getString(R.string.feedbackWait), Toast.LENGTH_LONG).show();
            }
        }
    }
}
