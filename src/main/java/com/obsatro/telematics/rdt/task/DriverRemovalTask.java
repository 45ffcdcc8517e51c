/*
 * Refreshes the locally stored record of one driver, identified by driver number, from the remote
 * driver report. run() fetches the report filtered to that number. When no local row exists it
 * stores the whole fetched map. Otherwise it updates the row if the report still returns the
 * driver, or deletes the row if it does not.
 */
package com.obsatro.telematics.rdt.task;

import com.obsatro.business.app.session.SessionHolder;
import com.obsatro.business.app.client.core.Command;
import com.obsatro.business.commons.application.AppException;
import com.obsatro.business.commons.application.BackgroundTask;
import com.obsatro.business.commons.model.Driver;
import com.obsatro.business.commons.model.DriverColumn;
import com.obsatro.telematics.rdt.workingtime.DriverTable;
import com.obsatro.telematics.rdt.workingtime.DriverUpdate;
import com.obsatro.telematics.rdt.workingtime.RdtDatabase;

import java.util.LinkedHashMap;

public final class DriverRemovalTask extends BackgroundTask {
    private final String driverNo;

    public DriverRemovalTask(String driverNo) {
        this.driverNo = driverNo;
    }

    @Override
    protected final Object run() throws AppException {
        SessionHolder driverClient = ((RDTService) this.service).driverClient;
        LinkedHashMap driverMap = (LinkedHashMap) driverClient.request(Command.showDriverReportExtern, driverClient.driverMapper, DriverColumn.class).param(DriverColumn.driverno, this.driverNo).fetch();
        RdtDatabase rdtDatabase = ((RDTService) this.service).repositories;
        Driver driver = (Driver) driverMap.get(this.driverNo);
        // With no local row, the whole fetched map is stored even if it lacks this driver; the
        // update-or-delete choice applies only to an existing row.
        if (rdtDatabase.driverTable.selectFrom(this.driverNo) == null) {
            rdtDatabase.driverTable.storeDrivers(driverMap);
        } else {
            DriverTable driverTable = rdtDatabase.driverTable;
            String driverNo = this.driverNo;
            if (driver != null) {
                // The update matches rows on the fetched driver's number and overwrites them with
                // the fresh report values.
                driverTable.update(new DriverUpdate(driverTable, "driver", driver), DriverTable.prefixColumn("driver", DriverColumn.driverno) + " = ?", driver.driverNo);
            } else {
                // The report no longer returns this driver number, so the stale local row is
                // removed; the local copy of the field is used because driver is null here.
                driverTable.delete(DriverTable.prefixColumn("driver", DriverColumn.driverno) + " = ?", new String[]{driverNo});
            }
        }
        return null;
    }
}
