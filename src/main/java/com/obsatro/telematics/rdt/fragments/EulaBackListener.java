/*
 * Passes a tap on the EULA screen's action bar back button to HomeScreenActivity.onBackPressed, so
 * it acts like the system back key.
 */
package com.obsatro.telematics.rdt.fragments;

import android.view.View;

import com.obsatro.telematics.rdt.HomeScreenActivity;

final class EulaBackListener implements View.OnClickListener {

    final AboutEulaFragment owner;

    EulaBackListener(final AboutEulaFragment screen) {
        this.owner = screen;
    }

    @Override
    public void onClick(final View arg0) {
        ((HomeScreenActivity) this.owner.host.getActivity()).onBackPressed();
    }
}
