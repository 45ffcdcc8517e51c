/*
 * Fetches the current driver's remaining EU driving-time balance from the working-times client and
 * caches it locally. fetchRemainingDrivingTime sends a filter built from the current driver key.
 * It returns null instead of throwing when the request fails or the driver is missing from the
 * result. run() inserts a row for the driver when none exists and updates the existing one
 * otherwise. It returns the balance, or null, to the caller.
 */
package com.obsatro.telematics.rdt.task;

import android.util.Log;

import com.obsatro.business.app.driverreports.DriverFilter;
import com.obsatro.business.app.driverreports.DriverFilterKey;
import com.obsatro.business.app.driverreports.WorkingTimesClient;
import com.obsatro.business.app.client.core.Command;
import com.obsatro.business.commons.application.AppException;
import com.obsatro.business.commons.application.BackgroundTask;
import com.obsatro.business.commons.model.DriverTimeBalance;
import com.obsatro.business.commons.model.DriverTimeColumn;
import com.obsatro.telematics.rdt.support.DriverPrefs;
import com.obsatro.telematics.rdt.workingtime.RemainingDrivingTimeRow;
import com.obsatro.telematics.rdt.workingtime.RemainingDrivingTimeTable;
import com.obsatro.telematics.rdt.workingtime.RemainingDrivingTimeUpdate;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class RemainingDrivingTimeTask extends BackgroundTask {
    /**
     * Supplied by the caller, or created from the application context at the start of run() when
     * null.
     */
    private DriverPrefs settings;

    public RemainingDrivingTimeTask(DriverPrefs driverPrefs) {
        this.settings = driverPrefs;
    }

    private DriverTimeBalance fetchRemainingDrivingTime() {
        LinkedHashMap map;
        DriverFilter driverFilter = new DriverFilter(this.settings.currentDriverKey);
        // Any failure, AppException with its error code or any other exception, is logged and
        // turned into a null map, so the caller sees null rather than an exception.
        try {
            WorkingTimesClient client = ((RDTService) this.service).settingsStore;
            map = (LinkedHashMap) client.request(Command.getRemainingDrivingTimesEU, client.driverTimeMapper, DriverTimeColumn.class)
                    .param(DriverFilterKey.driveruid, driverFilter.driverUid)
                    .param(DriverFilterKey.driverno, driverFilter.driverNo)
                    .param(DriverFilterKey.drivergroupname, driverFilter.driverGroupName)
                    .param(DriverFilterKey.drivergroupuid, driverFilter.driverGroupUid).fetch();
        } catch (AppException e) {
            Log.e("RDT", "SynchronizeRemainingDrivingTimesEUTask - Error: " + e.errorCode + " " + e.getMessage());
            map = null;
        } catch (Exception e) {
            Log.e("RDT", "SynchronizeRemainingDrivingTimesEUTask - Error: " + e.getMessage());
            map = null;
        }
        DriverTimeBalance driverTimeBalance;
        if (map == null) {
            Log.e("RDT", "SynchronizeRemainingDrivingTimesEUTask result is null");
            driverTimeBalance = null;
        } else {
            // The result map is keyed by driver number; if it lacks the current key the balance is
            // null and nothing gets stored.
            driverTimeBalance = (DriverTimeBalance) map.get(this.settings.currentDriverKey);
        }
        return driverTimeBalance;
    }

    @Override
    protected final Object run() {
        if (this.settings == null) {
            this.settings = new DriverPrefs(((RDTService) this.service).getApplicationContext());
        }
        DriverTimeBalance remainingDrivingTime = fetchRemainingDrivingTime();
        if (remainingDrivingTime != null) {
            RemainingDrivingTimeTable remainingDrivingTimeTable = ((RDTService) this.service).repositories.remainingDrivingTimeTable;
            // selectFrom decides between insert and update; the update matches rows on the driver
            // number carried by the fetched balance.
            if (remainingDrivingTimeTable.selectFrom(this.settings.currentDriverKey) == null) {
                List rows = new ArrayList(1);
                rows.add(new RemainingDrivingTimeRow(remainingDrivingTimeTable, "remainingDrivingTime", remainingDrivingTime));
                remainingDrivingTimeTable.insertAll(rows, "remainingDrivingTime");
            } else {
                remainingDrivingTimeTable.update(new RemainingDrivingTimeUpdate(remainingDrivingTimeTable, "remainingDrivingTime", remainingDrivingTime), remainingDrivingTimeTable.columnName(DriverTimeColumn.driverno) + " = ?", remainingDrivingTime.driverNo);
            }
        }
        // A null return is what makes RefreshTask report NONE.
        return remainingDrivingTime;
    }
}
