/*
 * Synchronises one driver's working-time records for a time window from the settings store into
 * the local working-time table. run() reads the latest stored record and, when resuming, moves the
 * window start up to it before fetching. It adds licence plates by running ReportSyncTask for the
 * records' vehicles and reading the vehicle table. It drops the already stored latest record from
 * the list, then prunes or clears old rows, updates that record and inserts the rest. The fetch
 * uses the current driver key from prefs, while the lookup, pruning and insert use driverNo.
 */
package com.obsatro.telematics.rdt.task;

import android.content.Context;
import android.text.TextUtils;

import com.obsatro.business.commons.application.AppException;
import com.obsatro.business.commons.application.BackgroundTask;
import com.obsatro.business.commons.application.ProgressMessage;
import com.obsatro.business.commons.model.DriverWorkColumn;
import com.obsatro.business.commons.model.DriverWorkRecord;
import com.obsatro.telematics.rdt.R;
import com.obsatro.telematics.rdt.support.DriverPrefs;
import com.obsatro.telematics.rdt.support.DriverSession;
import com.obsatro.telematics.rdt.workingtime.WorkingTimeDao;
import com.obsatro.telematics.rdt.workingtime.WorkingTimeUpdate;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

final class WorkingTimeSyncTask extends BackgroundTask {
    private final boolean enrich;
    private final long endTime;
    private final boolean resume;
    private final long startTime;
    private final String driverNo;
    /**
     * Latest stored record for the driver; dropPreviousWorkingTime replaces it with its fetched,
     * already enriched copy.
     */
    private DriverWorkRecord lastWorkingTime;

    public WorkingTimeSyncTask(String driverNo, long startTime, long endTime, boolean resume) {
        this.driverNo = driverNo;
        this.startTime = startTime;
        this.endTime = endTime;
        this.enrich = true;
        this.resume = resume;
    }

    /**
     * Collects the distinct non-null object uids, syncs those vehicles into the vehicle table,
     * then copies each vehicle's licence plate onto its records; a record with no uid or no stored
     * vehicle keeps its plate as fetched.
     */
    private void enrichWorkingTimes(List list) throws AppException {
        if (this.enrich) {
            Set objectUids = new LinkedHashSet();
            Iterator it = list.iterator();
            while (it.hasNext()) {
                DriverWorkRecord driverWorkRecord = (DriverWorkRecord) it.next();
                if (driverWorkRecord.objectUid != null) {
                    objectUids.add(driverWorkRecord.objectUid);
                }
            }
            // By way of ReportSyncCallback, the vehicle table afterwards holds only these
            // vehicles, unless a report came back null.
            new ReportSyncTask(objectUids).execute(this.service);
            for (DriverWorkRecord driverWorkRecord : (List<DriverWorkRecord>) list) {
                DriverSession vehicleRecord = driverWorkRecord.objectUid == null ? null
                        : ((RDTService) this.service).repositories.vehicleTable.selectFrom(driverWorkRecord.objectUid);
                if (vehicleRecord != null) {
                    driverWorkRecord.objectLicensePlateNo = vehicleRecord.state.licensePlateNumber;
                }
            }
        }
    }

    /**
     * A match needs both an equal start time and an equal object uid; TextUtils.equals counts two
     * null uids as equal.
     */
    private void dropPreviousWorkingTime(List list) {
        if (this.resume && this.lastWorkingTime != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                DriverWorkRecord driverWorkRecord = (DriverWorkRecord) it.next();
                if (driverWorkRecord.startTimeInMs.longValue() == this.lastWorkingTime.startTimeInMs.longValue() && TextUtils.equals(driverWorkRecord.objectUid, this.lastWorkingTime.objectUid)) {
                    this.lastWorkingTime = driverWorkRecord;
                    it.remove();
                    return;
                }
            }
        }
    }

    @Override
    protected final Object run() throws AppException {
        WorkingTimeDao workingTimeDao = ((RDTService) this.service).repositories.workingTimeDao;
        String driverNo = this.driverNo;
        this.lastWorkingTime = (DriverWorkRecord) workingTimeDao.findOne(WorkingTimeDao.latestQuery, driverNo);
        long from = this.startTime;
        long to = this.endTime;
        Context applicationContext = ((RDTService) this.service).getApplicationContext();
        progressNotifier.post(new ProgressMessage(applicationContext.getString(R.string.generic_loading_message))).send();
        List workingTimes = new ArrayList();
        if (from <= System.currentTimeMillis()) {
            DriverPrefs driverPrefs = new DriverPrefs(applicationContext);
            if (this.resume && this.lastWorkingTime != null) {
                // Max keeps an older stored record from widening the window; e.g. last record at
                // 5000 and window start 8000 give 8000, while a last record at 9000 gives 9000.
                from = Math.max(this.lastWorkingTime.startTimeInMs.longValue(), this.startTime);
            }
            workingTimes.addAll(((RDTService) this.service).settingsStore.getWorkingTimes(driverPrefs.currentDriverKey, from, to).values());
            enrichWorkingTimes(workingTimes);
            dropPreviousWorkingTime(workingTimes);
            if (this.resume && this.lastWorkingTime != null) {
                // Resuming prunes only this driver's records started before the window; otherwise
                // deleteAll clears the table.
                workingTimeDao.deleteStartedBefore(this.driverNo, this.startTime);
            } else {
                workingTimeDao.deleteAll();
            }
            if (this.resume && this.lastWorkingTime != null) {
                DriverWorkRecord driverWorkRecord = this.lastWorkingTime;
                // The latest record is rewritten with its fetched copy, matched on start time and
                // driver number, because it was removed from the insert list.
                workingTimeDao.update(new WorkingTimeUpdate(workingTimeDao, "workingtime", driverWorkRecord), workingTimeDao.columnName(DriverWorkColumn.start_time_in_ms) + " = ? and " + workingTimeDao.columnName(DriverWorkColumn.driverno) + " = ?", Long.toString(driverWorkRecord.startTimeInMs.longValue()), driverWorkRecord.driverNo);
            }
            if (workingTimes.size() > 0) {
                workingTimeDao.insertAll(workingTimes);
            }
        }
        // An empty list, not null, comes back when the window start is in the future, so
        // RefreshTask still counts it as a result.
        return workingTimes;
    }
}
