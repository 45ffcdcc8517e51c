/*
 * Passes a tap on the feedback screen's action bar back button to
 * HomeScreenActivity.onBackPressed, so it acts like the system back key.
 */
package com.obsatro.telematics.rdt.fragments;

import android.view.View;

import com.obsatro.telematics.rdt.HomeScreenActivity;

final class FeedbackBackListener implements View.OnClickListener {

    final FeedbackFragment owner;

    FeedbackBackListener(final FeedbackFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(final View arg0) {
        ((HomeScreenActivity) this.owner.host.getActivity()).onBackPressed();
    }
}
