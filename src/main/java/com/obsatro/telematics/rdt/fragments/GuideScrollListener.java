/*
 * Scrolls the guide detail page to the section chosen in the guide index once the page has been
 * laid out. It reads the "guide_entry" argument, looks up that section's heading in the fragment's
 * views and scrolls the content `ScrollView` to it.
 */
package com.obsatro.telematics.rdt.fragments;

import android.view.ViewTreeObserver;
import android.widget.ScrollView;
import android.widget.TextView;

import com.obsatro.telematics.rdt.R;

final class GuideScrollListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final GuideDetailFragment fragment;

	/**
	 * Runs on a global layout pass, when the headings have their positions; before layout `getTop`
	 * returns 0 and the scroll would land at the top.
	 */
	public final void onGlobalLayout() {
		// `GuideDetailFragment` registers this listener only when the arguments hold
		// "guide_entry", so the arguments are present here.
		int guideEntry = fragment.getArguments().getInt("guide_entry");
		ScrollView guideScroll = (ScrollView)fragment.views.findView(R.id.content);
		TextView entry = null;

		// Cases 0 to 15 follow the title order in `GuideIndexFragment`; for example, 3 is the
		// exceptions heading and 14 the weekly heading. Any other value leaves `entry` null, and
		// no scroll happens.
		switch(guideEntry) {
		case 0:
			entry = (TextView)fragment.views.findView(R.id.guide_rdt_definition_title);
			break;
		case 1:
			entry = (TextView)fragment.views.findView(R.id.guide_rdt_help_title);
			break;
		case 2:
			entry = (TextView)fragment.views.findView(R.id.guide_rdt_calculation_title);
			break;
		case 3:
			entry = (TextView)fragment.views.findView(R.id.guide_exception_title);
			break;
		case 4:
			entry = (TextView)fragment.views.findView(R.id.guide_not_included_title);
			break;
		case 5:
			entry = (TextView)fragment.views.findView(R.id.guide_tachograph_title);
			break;
		case 6:
			entry = (TextView)fragment.views.findView(R.id.guide_time_until_break_title);
			break;
		case 7:
			entry = (TextView)fragment.views.findView(R.id.guide_end_of_shift_title);
			break;
		case 8:
			entry = (TextView)fragment.views.findView(R.id.guide_extended_driving_time_title);
			break;
		case 9:
			entry = (TextView)fragment.views.findView(R.id.guide_reduced_daily_rest_period_title);
			break;
		case 10:
			entry = (TextView)fragment.views.findView(R.id.guide_reduced_weekly_rest_period_title);
			break;
		case 11:
			entry = (TextView)fragment.views.findView(R.id.guide_compensation_title);
			break;
		case 12:
			entry = (TextView)fragment.views.findView(R.id.guide_current_infringements_title);
			break;
		case 13:
			entry = (TextView)fragment.views.findView(R.id.guide_daily_log_title);
			break;
		case 14:
			entry = (TextView)fragment.views.findView(R.id.guide_weekly_report_title);
			break;
		case 15:
			entry = (TextView)fragment.views.findView(R.id.guide_feedback_title);
			break;
		}

		// `scrollTo` moves the content so that the heading's left and top offsets within its
		// parent sit at the top-left corner; a heading at left 0 and 1200 px down gives
		// `scrollTo(0, 1200)`.
		if (entry != null)
			guideScroll.scrollTo(entry.getLeft(), entry.getTop());
	}

	GuideScrollListener(GuideDetailFragment fragment) {
		this.fragment = fragment;
	}
}
