/*
 * Shows a guide detail page with a back-button action bar titled with the guide title. When its
 * arguments carry "guide_entry", it registers `GuideScrollListener` on the content `ScrollView` so
 * that the page jumps to the chosen section once it has been laid out.
 */
package com.obsatro.telematics.rdt.fragments;

import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import com.obsatro.business.commons.application.TaskRequest;
import com.obsatro.business.commons.application.TaskBinding;
import com.obsatro.telematics.rdt.HomeScreenActivity;
import com.obsatro.telematics.rdt.R;

public final class GuideDetailFragment extends BaseRdtFragment {
	public static GuideDetailFragment newInstance() {
		return new GuideDetailFragment();
	}

	@Override
	public final int getLayoutId() {
		return R.layout.fragment_guide_detailed;
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		((HomeScreenActivity)host.getActivity()).setActionBarTitle(R.layout.action_bar_with_back);
		// The title and back button are looked up in the activity only after the action bar layout
		// has been switched, so these lookups search that layout's views.
		TextView actionBarTitle = (TextView)(((HomeScreenActivity)host.getActivity()).findViewById(R.id.actionBarTitle));

		if (actionBarTitle != null)
			actionBarTitle.setText(getString(R.string.guideBarTitle));

		ImageButton backButton = (ImageButton)(((HomeScreenActivity)host.getActivity()).findViewById(R.id.actionBarBack));

		if (backButton != null)
			backButton.setOnClickListener(new GuideDetailBackListener(this));

		// Without a "guide_entry" argument no listener is added, and the scroll view keeps its
		// starting position.
		if (getArguments() != null && getArguments().containsKey("guide_entry")) {
			ViewTreeObserver vto = ((ScrollView)views.findView(R.id.content)).getViewTreeObserver();
			vto.addOnGlobalLayoutListener(new GuideScrollListener(this));
		}
	}

	/**
	 * No task request is built for this page.
	 */
	@Override
	public final TaskRequest createTaskRequest() {
		return null;
	}
}
