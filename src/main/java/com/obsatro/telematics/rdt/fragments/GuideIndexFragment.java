/*
 * Shows the guide's table of contents: a menu action bar, a list of section titles and a
 * dismissible hint banner. Tapping a row passes its position to
 * `HomeScreenActivity.showGuideFragment`, and the menu button toggles the navigation drawer.
 */
package com.obsatro.telematics.rdt.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.obsatro.business.commons.application.TaskRequest;
import com.obsatro.business.commons.application.TaskBinding;
import com.obsatro.telematics.rdt.HomeScreenActivity;
import com.obsatro.telematics.rdt.R;
import com.obsatro.telematics.rdt.support.DriverPrefs;
import com.obsatro.telematics.rdt.ui.SingleRowAdapter;

import java.util.ArrayList;

public final class GuideIndexFragment extends BaseRdtFragment {
	public static GuideIndexFragment newInstance() {
		return new GuideIndexFragment();
	}

	@Override
	public final int getLayoutId() {
		return R.layout.fragment_guide_index;
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		((HomeScreenActivity)host.getActivity()).setActionBarTitle(R.layout.action_bar_with_menu_title);

		// The preferences are read here only for the `hintGuide` flag passed to `setBannerVisible`
		// below.
		DriverPrefs driverPrefs = new DriverPrefs(host.getActivity());

		TextView actionBarTitle = (TextView)(((HomeScreenActivity)host.getActivity()).findViewById(R.id.actionBarTitle));

		if (actionBarTitle != null)
			actionBarTitle.setText(getString(R.string.guideBarTitle));

		ImageButton menuButton = (ImageButton)(((HomeScreenActivity)host.getActivity()).findViewById(R.id.actionBarMenu));
		menuButton.setOnClickListener(new GuideIndexMenuListener(this));

		// Sixteen titles are added, and a row's position is the index passed on when it is tapped.
		// `GuideScrollListener` maps indexes 0 to 15 to the detail headings in this same order, so
		// adding or moving a title here needs the same change there.
		ArrayList itemList = new ArrayList();

		itemList.add(getString(R.string.guideWhatRDTTitle));
		itemList.add(getString(R.string.guideRDTHelpTitle));
		itemList.add(getString(R.string.guideRDTCalculationTitle));
		itemList.add(getString(R.string.guideExceptionTitle));
		itemList.add(getString(R.string.guideNotIncludedTitle));
		itemList.add(getString(R.string.guideTachographTitle));
		itemList.add(getString(R.string.guideTimeUntilBreakTitle));
		itemList.add(getString(R.string.guideEndOfShiftTitle));
		itemList.add(getString(R.string.guideExtendedDrivingTimeTitle));
		itemList.add(getString(R.string.guideReducedDailyRestPeriodTitle));
		itemList.add(getString(R.string.guideReducedWeeklyRestPeriodTitle));
		itemList.add(getString(R.string.guideCompensationTitle));
		itemList.add(getString(R.string.guideCurrentInfringementsTitle));
		itemList.add(getString(R.string.guideDailyLogTitle));
		itemList.add(getString(R.string.guideWeeklyOverviewTitle));
		itemList.add(getString(R.string.guideFeedbackTitle));

		ListView indexList = (ListView)views.findView(R.id.guide_index_List);
		indexList.setAdapter(new SingleRowAdapter(getActivity(), itemList));

		indexList.setOnItemClickListener(new GuideIndexItemListener(this));
		// The banner's visibility comes from `driverPrefs.hintGuide`, with the hint layout, its
		// close cross and the key "rdt.hint_guide" passed along. Drawer item 5 is then marked as
		// checked for this screen.
		setBannerVisible(driverPrefs.hintGuide, R.id.guide_hint_layout, R.id.guide_hint_cross, "rdt.hint_guide");
		((HomeScreenActivity)host.getActivity()).checkDrawerItem(5);
	}

	/**
	 * Returns no task request, since the list is built from string resources only.
	 */
	@Override
	public final TaskRequest createTaskRequest() {
		return null;
	}
}
