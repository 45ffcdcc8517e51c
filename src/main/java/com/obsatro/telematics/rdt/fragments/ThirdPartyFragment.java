/*
 * Shows the third-party notices screen. The action bar switches to the back-button layout with an
 * upper-cased title, and the back button is wired to ThirdPartyBackListener. Three rows open
 * license dialogs, and no background task is bound.
 */
package com.obsatro.telematics.rdt.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.obsatro.business.commons.application.TaskRequest;
import com.obsatro.telematics.rdt.HomeScreenActivity;
import com.obsatro.telematics.rdt.R;

public final class ThirdPartyFragment extends BaseRdtFragment {

    public static ThirdPartyFragment newInstance() {
        return new ThirdPartyFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_about_third_parties;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedState) {
        super.onViewCreated(view, savedState);
        ((HomeScreenActivity) this.host.getActivity()).setActionBarTitle(R.layout.action_bar_with_back);

        final TextView label = (TextView) ((HomeScreenActivity) this.host.getActivity()).findViewById(R.id.actionBarTitle);
        if (label != null) {
            label.setText(this.getString(R.string.aboutThirdPartyTitle).toUpperCase());
        }

        final ImageButton button = (ImageButton) ((HomeScreenActivity) this.host.getActivity()).findViewById(R.id.actionBarBack);
        if (button != null) {
            button.setOnClickListener(new ThirdPartyBackListener(this));
        }

        // One listener of each kind is made. The pull-to-refresh and Joda-Time rows share the
        // Apache listener, while the istok row gets the Open Font License listener.
        final View.OnClickListener apacheListener = new ApacheLicenseClickListener(this);
        final View.OnClickListener istokListener = new OpenFontLicenseClickListener(this);

        this.views.setOnClickListener(R.id.terms_third_istok, istokListener);
        this.views.setOnClickListener(R.id.terms_third_pulltorefresh, apacheListener);
        this.views.setOnClickListener(R.id.terms_third_jodatime, apacheListener);
    }

    @Override
    public TaskRequest createTaskRequest() {
        // Returns null, so unlike FeedbackFragment no task class or listener is bound to this
        // screen.
        return null;
    }
}
