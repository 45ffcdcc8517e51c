/*
 * Refreshes the local vehicle table from remote object-status and vehicle reports. It fetches
 * either all objects, when the uid set is null, or each given uid separately. If any needed report
 * comes back null it returns without touching the table. The collected maps are written by
 * ReportSyncCallback in one transaction that first deletes every stored vehicle, so a uid set
 * leaves only those vehicles in the table.
 */
package com.obsatro.telematics.rdt.task;

import com.obsatro.business.app.objectreports.ObjectFilter;
import com.obsatro.business.app.client.core.Command;
import com.obsatro.business.commons.application.AppException;
import com.obsatro.business.commons.application.BackgroundTask;
import com.obsatro.business.commons.model.VehicleColumn;
import com.obsatro.business.commons.model.VehicleStatus;
import com.obsatro.business.commons.model.VehicleStatusColumn;
import com.obsatro.telematics.rdt.workingtime.RdtDatabase;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Set;

public final class ReportSyncTask extends BackgroundTask {
    /**
     * When true, statuses are narrowed to objects with the drivingtime feature before storing.
     */
    private final boolean filterDrivingTime;
    /**
     * Null means fetch all objects at once; a set means one pair of requests per uid.
     */
    private final Set objectUids;

    public ReportSyncTask(Set objectUids) {
        this.objectUids = objectUids;
        this.filterDrivingTime = false;
    }

    private Void syncObjects() throws AppException {
        LinkedHashMap objectStatuses = new LinkedHashMap();
        LinkedHashMap vehicleReports = new LinkedHashMap();
        if (this.objectUids == null) {
            LinkedHashMap objectReport = ((RDTService) this.service).remoteClient.getObjectReport();
            LinkedHashMap vehicleReport = ((RDTService) this.service).remoteClient.getVehicleReport();
            // An object is added only when both reports came back, keeping the two maps aligned;
            // without them the stored vehicles stay.
            if (!(objectReport == null || vehicleReport == null)) {
                objectStatuses.putAll(objectReport);
                vehicleReports.putAll(vehicleReport);
            } else {
                return null;
            }
        } else {
            // Per-uid results are merged into the same maps; one null report aborts the whole sync
            // and discards what earlier uids returned.
            Iterator it = this.objectUids.iterator();
            while (it.hasNext()) {
                String objectUid = (String) it.next();
                LinkedHashMap objectReport = (LinkedHashMap) ((RDTService) this.service).remoteClient.request(Command.showObjectReportExtern, ((RDTService) this.service).remoteClient.vehicleStatusMapper, VehicleStatusColumn.class).param(VehicleStatusColumn.objectuid, objectUid).fetch();
                LinkedHashMap vehicleReport = (LinkedHashMap) ((RDTService) this.service).remoteClient.request(Command.showVehicleReportExtern, ((RDTService) this.service).remoteClient.vehicleMapper, VehicleColumn.class).param(VehicleColumn.objectuid, objectUid).fetch();
                if (!(objectReport == null || vehicleReport == null)) {
                    objectStatuses.putAll(objectReport);
                    vehicleReports.putAll(vehicleReport);
                } else {
                    return null;
                }
            }
        }
        if (this.filterDrivingTime) {
            ObjectFilter objectFilter = new ObjectFilter("drivingtime");
            LinkedHashMap objectFeatures = ((RDTService) this.service).remoteClient.getObjectFeatures(objectFilter);
            LinkedHashMap drivingTimeStatuses = new LinkedHashMap();
            for (String objectUid : (Set<String>) objectFeatures.keySet()) {
                VehicleStatus vehicleStatus = (VehicleStatus) objectStatuses.get(objectUid);
                if (vehicleStatus != null) {
                    drivingTimeStatuses.put(objectUid, vehicleStatus);
                }
            }
            // Replaces the statuses in place with the intersection, e.g. statuses {A,B,C} and
            // features {B,D} leave {B}; vehicleReports is not filtered.
            objectStatuses.clear();
            objectStatuses.putAll(drivingTimeStatuses);
        }
        RdtDatabase rdtDatabase = ((RDTService) this.service).repositories;
        // With an empty uid set nothing is fetched, so the callback leaves the vehicle table
        // empty.
        rdtDatabase.runInTransaction(new ReportSyncCallback(this, rdtDatabase, objectStatuses, vehicleReports));
        return null;
    }

    @Override
    protected final Object run() throws AppException {
        return syncObjects();
    }
}
