/*
 * Runs a full refresh for the current driver by executing four tasks in sequence on the same
 * service. They fetch the remaining driving time, the driver record, working times since last
 * week's start, and infringement events. The run returns UPDATE_SYNC and saves the refresh time
 * under "rdt.last_refresh" only when both the balance and the working times came back non-null.
 * With no current driver nothing runs and NONE is returned.
 */
package com.obsatro.telematics.rdt.task;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.obsatro.business.commons.application.AppException;
import com.obsatro.business.commons.application.BackgroundTask;
import com.obsatro.business.commons.application.ProgressMessage;
import com.obsatro.business.commons.model.DriverTimeBalance;
import com.obsatro.telematics.rdt.R;
import com.obsatro.telematics.rdt.support.DriverPrefs;
import com.obsatro.telematics.rdt.util.AppUtils;

import java.util.List;

public class RefreshTask extends BackgroundTask {
    /**
     * Controls the loading message and is passed on as the resume flag of both the working-time
     * and infringement syncs.
     */
    private final boolean forced;

    public RefreshTask(boolean forced) {
        this.forced = forced;
    }

    @Override
    protected final Object run() throws AppException {
        RefreshResult refreshResult = RefreshResult.NONE;
        Context applicationContext = ((RDTService) this.service).getApplicationContext();
        DriverPrefs driverPrefs = new DriverPrefs(applicationContext);
        if (driverPrefs.currentDriverKey != null) {
            if (this.forced) {
                progressNotifier.post(new ProgressMessage(applicationContext.getString(R.string.generic_loading_message))).send();
            }
            DriverTimeBalance driverTimeBalance = (DriverTimeBalance) new RemainingDrivingTimeTask(driverPrefs).execute(this.service);
            new DriverRemovalTask(driverPrefs.currentDriverKey).execute(this.service);
            List workingTimes = (List) new WorkingTimeSyncTask(driverPrefs.currentDriverKey, AppUtils.getLastWeekStart(AppUtils.getLocale(applicationContext)), System.currentTimeMillis(), this.forced).execute(this.service);
            new InfringementSyncTask(driverPrefs.currentDriverKey, this.forced).execute(this.service);
            // The driver-removal and infringement results are not considered; a null balance, as
            // returned after a failed remote call, yields NONE.
            refreshResult = (driverTimeBalance == null || workingTimes == null) ? RefreshResult.NONE : RefreshResult.UPDATE_SYNC;
            if (refreshResult == RefreshResult.UPDATE_SYNC) {
                SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(((RDTService) this.service).getApplicationContext()).edit();
                // The in-memory prefs object is updated alongside the stored preference; apply()
                // writes it in the background.
                driverPrefs.lastRefresh = System.currentTimeMillis();
                edit.putLong("rdt.last_refresh", driverPrefs.lastRefresh);
                edit.apply();
            }
        }
        return refreshResult;
    }
}
