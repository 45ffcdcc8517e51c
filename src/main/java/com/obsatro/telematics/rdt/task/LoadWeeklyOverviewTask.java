package com.obsatro.telematics.rdt.task;

import android.content.Context;

import com.obsatro.business.commons.application.AppException;
import com.obsatro.business.commons.model.DriverWorkRecord;
import com.obsatro.telematics.rdt.support.DriverPrefs;
import com.obsatro.telematics.rdt.util.AppUtils;
import com.obsatro.telematics.rdt.workingtime.WorkingTimeDao;

import java.util.List;

/**
 * Loads the chosen driver's working times of last week and of this week, and their state.
 */
public final class LoadWeeklyOverviewTask extends LoadSessionTask {

    /**
     * One week in milliseconds: 7 × 24 × 60 × 60 × 1000 = 604,800,000.
     */
    private static final long WEEK = 7L * 24 * 60 * 60 * 1000;

    private final long lastWeekStart;

    public LoadWeeklyOverviewTask(Context context) {
        // Fixed when the task is built, not when it runs.
        this.lastWeekStart = AppUtils.getLastWeekStart(AppUtils.getLocale(context));
    }

    @Override
    protected final Object run() throws AppException {
        String driverNo = new DriverPrefs(context()).currentDriverKey;
        WorkingTimeDao dao = ((RDTService) service).repositories.workingTimeDao;
        // First last week [start, start + WEEK), then this week [start + WEEK, start + 2 × WEEK),
        // then the driver state.
        return new ReportBundle(withinWeek(dao.findInRange(driverNo, lastWeekStart, lastWeekStart + WEEK), lastWeekStart),
                withinWeek(dao.findInRange(driverNo, lastWeekStart + WEEK, lastWeekStart + 2 * WEEK), lastWeekStart + WEEK),
                loadState(driverNo));
    }

    /** Cuts the records at the week's bounds, so a record across them counts in each week for its part. */
    private static List withinWeek(List records, long weekStart) {
        for (Object each : records) {
            DriverWorkRecord record = (DriverWorkRecord) each;
            // Records are changed in place, so the lists from the DAO carry the clipped times.
            record.startTimeInMs = Math.max(record.startTimeInMs, weekStart);
            // A record with no end counts as running until now; it only gets an end when now is
            // past the week's end. Example: a record from day 6.5 to day 8 ends at day 7.
            if ((record.endTimeInMs != null ? record.endTimeInMs : System.currentTimeMillis()) > weekStart + WEEK) {
                record.endTimeInMs = weekStart + WEEK;
            }
        }
        return records;
    }
}
