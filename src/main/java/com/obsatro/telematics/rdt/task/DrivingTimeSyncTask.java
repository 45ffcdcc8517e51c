/*
 * Pulls the full object, vehicle and driver reports from the remote clients and rewrites the local
 * vehicle and driver tables from them. syncDrivingTimes keeps only those object statuses whose uid
 * is among objects with the "drivingtime" feature. It then hands those statuses, the vehicle
 * report and the driver map to a DrivingTimeSyncCallback, which runs inside one database
 * transaction.
 */
package com.obsatro.telematics.rdt.task;

import com.obsatro.business.app.session.SessionHolder;
import com.obsatro.business.app.objectreports.ObjectFilter;
import com.obsatro.business.app.client.core.Command;
import com.obsatro.business.commons.application.AppException;
import com.obsatro.business.commons.application.BackgroundTask;
import com.obsatro.business.commons.model.DriverColumn;
import com.obsatro.business.commons.model.VehicleStatus;
import com.obsatro.telematics.rdt.workingtime.RdtDatabase;

import java.util.LinkedHashMap;
import java.util.Set;

public final class DrivingTimeSyncTask extends BackgroundTask {
    private Void syncDrivingTimes() throws AppException {
        LinkedHashMap objectReport = ((RDTService) this.service).remoteClient.getObjectReport();
        LinkedHashMap vehicleReport = ((RDTService) this.service).remoteClient.getVehicleReport();
        SessionHolder driverClient = ((RDTService) this.service).driverClient;
        LinkedHashMap drivers = driverClient.request(Command.showDriverReportExtern, driverClient.driverMapper, DriverColumn.class).fetchAll();
        ObjectFilter objectFilter = new ObjectFilter("drivingtime");
        LinkedHashMap objectFeatures = ((RDTService) this.service).remoteClient.getObjectFeatures(objectFilter);
        LinkedHashMap drivingTimeStatuses = new LinkedHashMap();
        // Walking the feature keys and looking each up in objectReport keeps the intersection;
        // e.g. features {A,B} and statuses {B,C} give {B}, and a feature object with no status is
        // skipped.
        for (String objectUid : (Set<String>) objectFeatures.keySet()) {
            VehicleStatus vehicleStatus = (VehicleStatus) objectReport.get(objectUid);
            if (vehicleStatus != null) {
                drivingTimeStatuses.put(objectUid, vehicleStatus);
            }
        }
        RdtDatabase rdtDatabase = ((RDTService) this.service).repositories;
        // Every remote fetch happens before the transaction opens, so a throwing call exits before
        // any local table is cleared.
        rdtDatabase.runInTransaction(new DrivingTimeSyncCallback(this, rdtDatabase, drivingTimeStatuses, vehicleReport, drivers));
        return null;
    }

    @Override
    protected final Object run() throws AppException {
        return syncDrivingTimes();
    }
}
