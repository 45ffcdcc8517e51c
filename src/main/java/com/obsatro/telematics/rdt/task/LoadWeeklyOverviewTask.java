package com.obsatro.telematics.rdt.task;

import android.content.Context;

import com.obsatro.business.commons.application.AppException;
import com.obsatro.telematics.rdt.support.DriverPrefs;
import com.obsatro.telematics.rdt.util.AppUtils;
import com.obsatro.telematics.rdt.workingtime.WorkingTimeDao;

/**
 * Loads the chosen driver's working times of last week and of this week, and their state.
 */
public final class LoadWeeklyOverviewTask extends LoadSessionTask {

    private static final long WEEK = 7L * 24 * 60 * 60 * 1000;

    private final long lastWeekStart;

    public LoadWeeklyOverviewTask(Context context) {
        this.lastWeekStart = AppUtils.getLastWeekStart(AppUtils.getLocale(context));
    }

    @Override
    protected final Object run() throws AppException {
        String driverNo = new DriverPrefs(context()).currentDriverKey;
        WorkingTimeDao dao = ((RDTService) service).repositories.workingTimeDao;
        return new ReportBundle(dao.findInRange(driverNo, lastWeekStart, lastWeekStart + WEEK),
                dao.findInRange(driverNo, lastWeekStart + WEEK, lastWeekStart + 2 * WEEK),
                loadState(driverNo));
    }
}
