/*
 * Builds the column values for writing a Driver to the driver table, using the same column mapping
 * as DriverRow for the columns it covers.
 */
package com.obsatro.telematics.rdt.workingtime;

import com.obsatro.business.commons.db.RowValues;
import com.obsatro.business.commons.model.Driver;
import com.obsatro.business.commons.model.DriverColumn;

public final class DriverUpdate extends RowValues {

    final DriverTable driverTable;
    final Driver driver;

    public DriverUpdate(DriverTable driverTable, String table, Driver driver) {
        super(table);
        this.driverTable = driverTable;
        this.driver = driver;
    }

    /**
     * Fills nine of DriverRow's ten columns. dt_cardid gets no value from this class, so a value
     * set built here carries no card id.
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
    }
}
