/*
 * Turns one Driver into the value set of a new driver table row. fillValues copies ten of the
 * driver's fields into the columns named by DriverColumn, and DriverTable.storeDrivers builds one
 * such row per driver before inserting the whole batch.
 */
package com.obsatro.telematics.rdt.workingtime;

import com.obsatro.business.commons.db.RowValues;
import com.obsatro.business.commons.model.Driver;
import com.obsatro.business.commons.model.DriverColumn;

final class DriverRow extends RowValues {

    final DriverTable driverTable;
    final Driver driver;

    DriverRow(DriverTable driverTable, String table, Driver driver) {
        super(table);
        this.driverTable = driverTable;
        this.driver = driver;
    }

    /**
     * Writes every column of DriverTable's create statement except _id, including dt_cardid. Each
     * put type matches the declared column type.
     */
    @Override
    protected final void fillValues() {
        putString(DriverColumn.driverno, driver.driverNo);
        putBoolean(DriverColumn.manualassignment, driver.assignmentMode);
        putString(DriverColumn.name1, driver.driverName);
        putInteger(DriverColumn.pinHashcode, driver.pinHashCode);
        putString(DriverColumn.telmobile, driver.telMobile);
        putString(DriverColumn.email, driver.email);
        putString(DriverColumn.objectuid, driver.objectUid);
        putInteger(DriverColumn.signonrole, driver.signOnRole);
        putInteger(DriverColumn.current_workstate, driver.currentWorkState);
        putString(DriverColumn.dt_cardid, driver.dtCardId);
    }
}
