/*
 * Transaction body for ReportSyncTask: clears the vehicle table, then stores the given object
 * statuses and vehicle reports. Unlike DrivingTimeSyncCallback, it leaves the driver table
 * untouched.
 */
package com.obsatro.telematics.rdt.task;

import com.obsatro.business.commons.db.TransactionBlock;
import com.obsatro.telematics.rdt.workingtime.RdtDatabase;

import java.util.LinkedHashMap;

final class ReportSyncCallback implements TransactionBlock {
    final RdtDatabase gateway;
    final LinkedHashMap drivingTimes;
    final LinkedHashMap reports;
    final ReportSyncTask task;

    ReportSyncCallback(ReportSyncTask reportSyncTask, RdtDatabase rdtDatabase, LinkedHashMap drivingTimes, LinkedHashMap reports) {
        this.task = reportSyncTask;
        this.gateway = rdtDatabase;
        this.drivingTimes = drivingTimes;
        this.reports = reports;
    }

    @Override
    public final void execute() {
        this.gateway.vehicleTable.deleteAll();
        this.gateway.vehicleTable.storeVehicles(this.drivingTimes, this.reports);
    }
}
