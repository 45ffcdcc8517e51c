/*
 * Sets up the about-disclaimer screen. Once its view exists, it swaps the host activity's action
 * bar to the back-button layout, writes the upper-cased title into it and wires the back button to
 * HomeBackClickListener. createTaskRequest returns null, and getLayoutId names the disclaimer
 * layout.
 */
package com.obsatro.telematics.rdt.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.obsatro.business.commons.application.TaskRequest;
import com.obsatro.telematics.rdt.HomeScreenActivity;
import com.obsatro.telematics.rdt.R;

public final class AboutDisclaimerFragment extends BaseRdtFragment {
  public static AboutDisclaimerFragment newInstance() {
    return new AboutDisclaimerFragment();
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ((HomeScreenActivity) host.getActivity()).setActionBarTitle(R.layout.action_bar_with_back);
    final TextView actionBarTitleView = (TextView)((HomeScreenActivity) host.getActivity()).findViewById(R.id.actionBarTitle);
    if (actionBarTitleView != null) {
      // toUpperCase uses the device's default locale.
      actionBarTitleView.setText(getString(R.string.aboutDisclaimerTitle).toUpperCase());
    }

    ImageButton back = (ImageButton) ((HomeScreenActivity) host.getActivity()).findViewById(R.id.actionBarBack);
    if (back != null) {
      back.setOnClickListener(new HomeBackClickListener(this));
    }
  }

  @Override
  public final TaskRequest createTaskRequest() {
    return null;
  }

  @Override
  public final int getLayoutId() {
    return R.layout.fragment_about_disclaimer;
  }
}
