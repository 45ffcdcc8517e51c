/*
 * Passes a tap on the third-party screen's action bar back button to
 * HomeScreenActivity.onBackPressed, so it acts like the system back key.
 */
package com.obsatro.telematics.rdt.fragments;

import android.view.View;

import com.obsatro.telematics.rdt.HomeScreenActivity;

final class ThirdPartyBackListener implements View.OnClickListener {

    final ThirdPartyFragment owner;

    ThirdPartyBackListener(final ThirdPartyFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(final View arg0) {
        ((HomeScreenActivity) this.owner.host.getActivity()).onBackPressed();
    }
}
