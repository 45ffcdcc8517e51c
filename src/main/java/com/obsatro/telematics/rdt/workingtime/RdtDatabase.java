/*
 * Opens the rdt.db database through DatabaseHelper and creates one access object per table, each
 * bound to this helper.
 */
package com.obsatro.telematics.rdt.workingtime;

import android.content.Context;

import com.obsatro.business.commons.db.DatabaseHelper;

public final class RdtDatabase extends DatabaseHelper {
    /**
     * These names serve both as SQL table names and as the prefix that prefixColumn puts in front
     * of column names in each table's statements.
     */
    static final String VEHICLE = "vehicle";
    static final String DRIVER = "driver";
    static final String EVENT = "event";
    static final String REMAINING_DRIVING_TIME = "remainingDrivingTime";

    public final VehicleTable vehicleTable;
    public final DriverTable driverTable;
    public final WorkingTimeDao workingTimeDao;
    public final RemainingDrivingTimeTable remainingDrivingTimeTable;
    public final EventTable eventTable;

    public RdtDatabase(Context context) {
        super(context, "rdt.db");

        vehicleTable = new VehicleTable(this);
        driverTable = new DriverTable(this);
        workingTimeDao = new WorkingTimeDao(this);
        remainingDrivingTimeTable = new RemainingDrivingTimeTable(this);
        eventTable = new EventTable(this);
    }
}
