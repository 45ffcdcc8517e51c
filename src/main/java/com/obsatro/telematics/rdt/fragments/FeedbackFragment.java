/*
 * Shows the feedback form. The action bar switches to the back-button layout with an upper-cased
 * title, the app version name and code fill two labels, and the send button gets
 * FeedbackSendListener. createTaskRequest binds FeedbackTask to FeedbackSendCallback, which
 * handles the task's status, errors and HTTP result.
 */
package com.obsatro.telematics.rdt.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.obsatro.business.commons.application.TaskBinding;
import com.obsatro.business.commons.application.TaskRequest;
import com.obsatro.telematics.rdt.HomeScreenActivity;
import com.obsatro.telematics.rdt.R;
import com.obsatro.telematics.rdt.task.FeedbackTask;
import com.obsatro.telematics.rdt.util.AppUtils;

public final class FeedbackFragment extends BaseRdtFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_about_feedback;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedState) {
        super.onViewCreated(view, savedState);
        ((HomeScreenActivity) this.host.getActivity()).setActionBarTitle(R.layout.action_bar_with_back);

        // Title and back button live in the activity's action bar, so they are looked up on the
        // activity and skipped when absent.
        final TextView label = (TextView) ((HomeScreenActivity) this.host.getActivity()).findViewById(R.id.actionBarTitle);
        if (label != null) {
            // toUpperCase() without a locale argument uses the device's default locale.
            label.setText(this.getString(R.string.aboutFeedbackTitle).toUpperCase());
        }

        final ImageButton button = (ImageButton) ((HomeScreenActivity) this.host.getActivity()).findViewById(R.id.actionBarBack);
        if (button != null) {
            button.setOnClickListener(new FeedbackBackListener(this));
        }

        final String version = AppUtils.getAppVersionName(this.host.getActivity());
        this.views.setText(R.id.about_version, version);
        final String build = AppUtils.getAppVersionCode(this.host.getActivity());
        this.views.setText(R.id.about_build_number, build);

        this.views.setOnClickListener(R.id.about_button, new FeedbackSendListener(this));
    }

    @Override
    public TaskRequest createTaskRequest() {
        // Each call builds a new request that pairs FeedbackTask with a new FeedbackSendCallback
        // for this fragment.
        return new TaskRequest(this, null, new TaskBinding(FeedbackTask.class, new FeedbackSendCallback(this)));
    }
}
