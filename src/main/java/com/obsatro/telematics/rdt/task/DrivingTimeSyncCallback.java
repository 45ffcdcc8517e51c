/*
 * Replaces the cached vehicle and driver tables in one database transaction; DrivingTimeSyncTask
 * passes it to runInTransaction. execute() clears both tables before storing the new vehicle
 * statuses, vehicle reports and driver reports.
 */
package com.obsatro.telematics.rdt.task;

import com.obsatro.business.commons.db.TransactionBlock;
import com.obsatro.telematics.rdt.workingtime.RdtDatabase;

import java.util.LinkedHashMap;

final class DrivingTimeSyncCallback implements TransactionBlock {
    final RdtDatabase gateway;
    final LinkedHashMap drivingTimes;
    final LinkedHashMap driverReports;
    final LinkedHashMap reports;
    final DrivingTimeSyncTask task;

    DrivingTimeSyncCallback(DrivingTimeSyncTask drivingTimeSyncTask, RdtDatabase rdtDatabase, LinkedHashMap drivingTimes, LinkedHashMap reports, LinkedHashMap driverReports) {
        this.task = drivingTimeSyncTask;
        this.gateway = rdtDatabase;
        this.drivingTimes = drivingTimes;
        this.reports = reports;
        this.driverReports = driverReports;
    }

    @Override
    public final void execute() {
        // Deleting before storing is what drops vehicles and drivers absent from the new maps;
        // both steps share the caller's transaction.
        this.gateway.vehicleTable.deleteAll();
        this.gateway.driverTable.deleteAll();
        this.gateway.vehicleTable.storeVehicles(this.drivingTimes, this.reports);
        this.gateway.driverTable.storeDrivers(this.driverReports);
    }
}
