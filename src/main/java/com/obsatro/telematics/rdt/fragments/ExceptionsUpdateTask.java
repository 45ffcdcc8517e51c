/*
 * Renders a loaded DriverState on the exceptions screen. It first closes the refresh cycle: on the
 * first load it calls refreshIfStale and clears firstLoad, otherwise it calls finishRefresh. It
 * then updates the last-refresh label. Five indicator slots follow, two driven by extendedShifts
 * and three by reducedRests, where slot n is marked once the count reaches n. Each slot is written
 * in both states, so a redraw after a lower count resets slots marked earlier.
 */
package com.obsatro.telematics.rdt.fragments;

import com.obsatro.business.commons.application.ActivityRunnable;
import com.obsatro.telematics.commonsui.widgets.TTTTextView;
import com.obsatro.telematics.rdt.R;
import com.obsatro.telematics.rdt.support.DriverState;

final class ExceptionsUpdateTask extends ActivityRunnable
{
    /**
     * The loaded state; its summary holds the two counts and the rest balance text.
     */
    final DriverState summary;
    final ExceptionsDataListener listener;

    ExceptionsUpdateTask(ExceptionsDataListener exceptionsdatalistener, DriverState driverstate)
    {
        listener = exceptionsdatalistener;
        summary = driverstate;
    }

    @Override
    protected final void execute()
    {
        // The first load calls refreshIfStale instead of finishRefresh, and clearing firstLoad
        // makes later onResume calls reload.
        if(listener.fragment.firstLoad)
        {
            listener.fragment.refreshIfStale();
            listener.fragment.firstLoad = false;
        } else
        {
            listener.fragment.finishRefresh();
        }
        listener.fragment.setLastUpdated(listener.fragment.lastRefreshText, listener.fragment.scrollView);
        // Extended driving slot 1 is marked for any count above zero. A marked slot gets
        // strikethrough, the enabled background and the registered text; an unmarked slot has all
        // three reset.
        TTTTextView ttttextview = (TTTTextView)listener.fragment.views.findView(R.id.exc_extendedDrivingTimesIcon1);
        if(summary.summary.extendedShifts.intValue() > 0)
        {
            ttttextview.setStrikethroughEnable(true);
            listener.fragment.views.setBackground(R.id.exc_extendedDrivingTimesIcon1, R.drawable.exception_enabled_background);
            listener.fragment.views.setText(R.id.exc_extendedDrivingTimesText1, listener.fragment.getString(R.string.exceptionsExceptionRegistered));
        } else
        {
            ttttextview.setStrikethroughEnable(false);
            listener.fragment.views.setBackground(R.id.exc_extendedDrivingTimesIcon1, R.drawable.exception_background);
            listener.fragment.views.setText(R.id.exc_extendedDrivingTimesText1, listener.fragment.getString(R.string.exceptionsNoExceptionRegistered));
        }
        ttttextview = (TTTTextView)listener.fragment.views.findView(R.id.exc_extendedDrivingTimesIcon2);
        // Slot 2 needs at least two extended shifts, so a count of 1 marks slot 1 only.
        if(summary.summary.extendedShifts.intValue() > 1)
        {
            ttttextview.setStrikethroughEnable(true);
            listener.fragment.views.setBackground(R.id.exc_extendedDrivingTimesIcon2, R.drawable.exception_enabled_background);
            listener.fragment.views.setText(R.id.exc_extendedDrivingTimesText2, listener.fragment.getString(R.string.exceptionsExceptionRegistered));
        } else
        {
            ttttextview.setStrikethroughEnable(false);
            listener.fragment.views.setBackground(R.id.exc_extendedDrivingTimesIcon2, R.drawable.exception_background);
            listener.fragment.views.setText(R.id.exc_extendedDrivingTimesText2, listener.fragment.getString(R.string.exceptionsNoExceptionRegistered));
        }
        ttttextview = (TTTTextView)listener.fragment.views.findView(R.id.exc_reducedDailyRestPeriodsIcon1);
        // Reduced daily rests use three slots in the same way: a count of 2 marks slots 1 and 2
        // and resets slot 3.
        if(summary.summary.reducedRests.intValue() > 0)
        {
            ttttextview.setStrikethroughEnable(true);
            listener.fragment.views.setBackground(R.id.exc_reducedDailyRestPeriodsIcon1, R.drawable.exception_enabled_background);
            listener.fragment.views.setText(R.id.exc_reducedDailyRestPeriodsText1, listener.fragment.getString(R.string.exceptionsExceptionRegistered));
        } else
        {
            ttttextview.setStrikethroughEnable(false);
            listener.fragment.views.setBackground(R.id.exc_reducedDailyRestPeriodsIcon1, R.drawable.exception_background);
            listener.fragment.views.setText(R.id.exc_reducedDailyRestPeriodsText1, listener.fragment.getString(R.string.exceptionsNoExceptionRegistered));
        }
        ttttextview = (TTTTextView)listener.fragment.views.findView(R.id.exc_reducedDailyRestPeriodsIcon2);
        if(summary.summary.reducedRests.intValue() > 1)
        {
            ttttextview.setStrikethroughEnable(true);
            listener.fragment.views.setBackground(R.id.exc_reducedDailyRestPeriodsIcon2, R.drawable.exception_enabled_background);
            listener.fragment.views.setText(R.id.exc_reducedDailyRestPeriodsText2, listener.fragment.getString(R.string.exceptionsExceptionRegistered));
        } else
        {
            ttttextview.setStrikethroughEnable(false);
            listener.fragment.views.setBackground(R.id.exc_reducedDailyRestPeriodsIcon2, R.drawable.exception_background);
            listener.fragment.views.setText(R.id.exc_reducedDailyRestPeriodsText2, listener.fragment.getString(R.string.exceptionsNoExceptionRegistered));
        }
        ttttextview = (TTTTextView)listener.fragment.views.findView(R.id.exc_reducedDailyRestPeriodsIcon3);
        // Slot 3 needs at least three reduced rests; any higher count also marks just these three
        // slots.
        if(summary.summary.reducedRests.intValue() > 2)
        {
            ttttextview.setStrikethroughEnable(true);
            listener.fragment.views.setBackground(R.id.exc_reducedDailyRestPeriodsIcon3, R.drawable.exception_enabled_background);
            listener.fragment.views.setText(R.id.exc_reducedDailyRestPeriodsText3, listener.fragment.getString(R.string.exceptionsExceptionRegistered));
        } else
        {
            ttttextview.setStrikethroughEnable(false);
            listener.fragment.views.setBackground(R.id.exc_reducedDailyRestPeriodsIcon3, R.drawable.exception_background);
            listener.fragment.views.setText(R.id.exc_reducedDailyRestPeriodsText3, listener.fragment.getString(R.string.exceptionsNoExceptionRegistered));
        }
        // The rest balance text is replaced only when present; a null leaves the view showing its
        // earlier text.
        if(summary.summary.restBalances != null)
            listener.fragment.views.setText(R.id.exc_reducedWeeklyRestPeriodText2, summary.summary.restBalances);
    }
}
