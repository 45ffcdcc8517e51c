/*
 * Applies a loaded driver context to the home screen: driver name and number in the action bar and
 * drawer, remaining driving, break, end-of-shift and weekly times, infringement counts and the
 * drawer's exception count. It first settles the refresh state, either starting the first refresh
 * after a new request or ending a pull-to-refresh. Last, it stamps the last-updated label.
 */
package com.obsatro.telematics.rdt.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.widget.TextView;
import android.widget.Toast;

import com.obsatro.business.commons.application.ActivityRunnable;
import com.obsatro.business.commons.util.StringUtils;
import com.obsatro.telematics.rdt.HomeScreenActivity;
import com.obsatro.telematics.rdt.R;
import com.obsatro.telematics.rdt.RDTNavigationDrawerActivity;
import com.obsatro.telematics.rdt.support.DriverContext;
import com.obsatro.telematics.rdt.support.DriverState;
import com.obsatro.telematics.rdt.ui.MenuAdapter;
import com.obsatro.telematics.rdt.util.AlertCounter;
import com.obsatro.telematics.rdt.util.AppUtils;
import com.obsatro.telematics.rdt.util.TimeAdjuster;

import java.util.List;

final class HomeUpdateTask extends ActivityRunnable {

	@Override
	protected final void execute() {
		// Clearing `firstLoad` lets `onResume` reload data later. The first result calls
		// `refreshIfStale`, while later results end the pull-to-refresh animation.
		if (listener.fragment.firstLoad) {
			listener.fragment.firstLoad = false;
			listener.fragment.refreshIfStale();
		} else {
			listener.fragment.finishRefresh();
		}
		DriverContext result = this.result;
		Context context = ((HomeScreenActivity)activity).getApplicationContext();
		// A context without a driver shows a long error toast and clears the stored preferences;
		// the rest of the method still runs, but the name block below is skipped.
		if (result.driver == null) {
			Toast.makeText(context, context.getString(R.string.error_driver_missing), Toast.LENGTH_LONG).show();
			AppUtils.clearPreferences(context);
		}
		// A blank name leaves the action bar and drawer as they were. Otherwise the title gets the
		// name, the subtitle gets the driver number, and the drawer header is redrawn via
		// `notifyDataSetChanged`.
		if (this.result.driver != null && StringUtils.isNotBlank(this.result.driver.driverName)) {
			String driverName = this.result.driver.driverName;
			((TextView)((HomeScreenActivity)activity).findViewById(R.id.actionBarTitle)).setText(driverName);
			((TextView)((HomeScreenActivity)activity).findViewById(R.id.actionBarSubTitle)).setText(this.result.driver.driverNo);
			((HomeScreenActivity)listener.fragment.host.getActivity()).setDriverName(driverName);
			MenuAdapter drawerAdapter = ((HomeScreenActivity)listener.fragment.host.getActivity()).drawerAdapter;
			drawerAdapter.title = driverName;
			drawerAdapter.notifyDataSetChanged();
		}
		HomeFragment fragment = listener.fragment;
		DriverState driverState = this.result.state;
		// Every time and infringement field needs both the state and its summary; without them
		// only the last-updated label changes.
		if (driverState != null && driverState.summary != null) {
			TimeAdjuster timeAdjuster = new TimeAdjuster(driverState.summary);
			Resources resources = fragment.getResources();
			// Each adjusted value comes from `TimeAdjuster.adjustForElapsed` with the summary's
			// reference time, the value and its change; a null result leaves that field's old text
			// in place.
			Integer remainingDriving = TimeAdjuster.adjustForElapsed(timeAdjuster.config.referenceTimeInMs,
					timeAdjuster.config.remainDrivingToday, timeAdjuster.config.remainDrivingTodayChange);
			if (remainingDriving != null) {
				fragment.views.setText(R.id.home_remDrivTimeValue, AppUtils.formatOffset(remainingDriving.intValue()));
				// A negative remaining time, such as -15, shows in red; zero or more shows in dark
				// grey.
				fragment.views.setTextColor(R.id.home_remDrivTimeValue,
						remainingDriving.intValue() >= 0 ? resources.getColor(R.color.dark_grey):
							resources.getColor(R.color.tomtom_red));
			}
			// The end of shift is the summary timestamp plus the minutes to the next rest. For example,
			// 08:00 plus 90 gives 09:30. Without the minutes there is no end of shift.
			Long endOfShift = timeAdjuster.config.nextRest == null ? null
					: timeAdjuster.config.referenceTimeInMs + timeAdjuster.config.nextRest.intValue() * 60000L;
			// Shown as 24-hour hours and minutes, for example 09:30.
			if (endOfShift != null)
				fragment.views.setText(R.id.home_endOfShiftValue, AppUtils.formatTime(endOfShift.longValue(), "HH:mm"));
			Integer timeUntilBreak = TimeAdjuster.adjustForElapsed(timeAdjuster.config.referenceTimeInMs,
					timeAdjuster.config.nextBreak, timeAdjuster.config.nextBreakChange);
			if (timeUntilBreak != null) {
				fragment.views.setText(R.id.home_timeUntilBreakValue, AppUtils.formatOffset(timeUntilBreak.intValue()));
				fragment.views.setTextColor(R.id.home_timeUntilBreakValue,
						timeUntilBreak.intValue() >= 0 ? resources.getColor(R.color.dark_grey):
							resources.getColor(R.color.tomtom_red));
			}
			// The weekly values are formatted the same way but keep their colour whatever their
			// sign.
			Integer currentWeek = TimeAdjuster.adjustForElapsed(timeAdjuster.config.referenceTimeInMs,
					timeAdjuster.config.remainDrivingWeek, timeAdjuster.config.remainDrivingWeekChange);
			if (currentWeek != null)
				fragment.views.setText(R.id.home_currentWeekValue, AppUtils.formatOffset(currentWeek.intValue()));
			Integer nextWeek = TimeAdjuster.adjustForElapsed(timeAdjuster.config.referenceTimeInMs,
					timeAdjuster.config.remainDrivingNextWeek, timeAdjuster.config.remainDrivingNextWeekChange);
			if (nextWeek != null)
				fragment.views.setText(R.id.home_nextWeekValue, AppUtils.formatOffset(nextWeek.intValue()));
			List infringements = driverState.infringements;
			// `AlertCounter` counts the infringements. Its total goes to `setSelectedItem`, and
			// its information, warning and alarm counts fill the minor, serious and very serious
			// labels.
			AlertCounter infringementCount = new AlertCounter(infringements);
			((HomeScreenActivity)fragment.host.getActivity()).setSelectedItem(infringementCount.getTotal());

			fragment.views.setText(R.id.infringement_minor_value, String.valueOf(infringementCount.informationCount));
			fragment.views.setText(R.id.infringement_serious_value, String.valueOf(infringementCount.warningCount));
			fragment.views.setText(R.id.infringement_very_serious_value, String.valueOf(infringementCount.alarmCount));
			RDTNavigationDrawerActivity drawerActivity = (HomeScreenActivity)fragment.host.getActivity();
			// The drawer's exception count is extended shifts plus reduced rests; for example, 2 +
			// 1 = 3.
			int totalOffences = driverState.summary.extendedShifts.intValue() + driverState.summary.reducedRests.intValue();
			drawerActivity.drawerAdapter.exceptionCount = totalOffences;
		}
		// The last-updated label is refreshed even when no summary was present.
		listener.fragment.setLastUpdated(listener.fragment.lastRefreshView, listener.fragment.scrollView);
	}

	final DriverContext result;

	final HomeRefreshListener listener;

	HomeUpdateTask(HomeRefreshListener listener, DriverContext result) {
		this.listener = listener;
		this.result = result;
	}
}
