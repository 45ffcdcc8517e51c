/*
 * Shows the disclaimer as the last setup step; its accept button asks the setup activity to open
 * the home screen.
 */
package com.obsatro.telematics.rdt.fragments;

import android.os.Bundle;
import android.view.View;

import com.obsatro.telematics.rdt.R;
import com.obsatro.telematics.rdt.SetupScreenActivity;

/**
 * Last setup step: the disclaimer; accepting it opens the home screen.
 */
public final class DisclaimerFragment extends BaseRdtFragment {

    public static DisclaimerFragment newInstance() {
        return new DisclaimerFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_disclaimer;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The cast runs at click time, so the host must then be a SetupScreenActivity.
        views.setOnClickListener(R.id.disclaimer_accept_button, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SetupScreenActivity) host.getActivity()).openHomeScreen();
            }
        });
    }
}
