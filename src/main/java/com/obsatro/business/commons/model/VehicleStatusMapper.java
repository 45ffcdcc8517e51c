/*
 * Maps one row onto a new VehicleStatus. It turns the deleted integer into a boolean and falls
 * back to TripMode.UNKNOWN for the trip mode.
 */
package com.obsatro.business.commons.model;

import com.obsatro.business.commons.application.RowMapper;
import com.obsatro.business.commons.application.RowReader;

public final class VehicleStatusMapper implements RowMapper {

  @Override public Object map(RowReader row) {
    VehicleStatus status = new VehicleStatus();
    // A null deleted column means not deleted, and any nonzero integer means deleted, so 0 gives
    // false while 1 or 2 give true. The isNull test short-circuits first, so a missing Integer is
    // never unboxed.
    status.deleted = !row.isNull(VehicleStatusColumn.deleted) && row.getInteger(VehicleStatusColumn.deleted) != 0;
    status.driverName = row.getString(VehicleStatusColumn.drivername);
    status.driver = row.getString(VehicleStatusColumn.driver);
    status.driverTelMobile = row.getString(VehicleStatusColumn.drivertelmobile);
    status.objectName = row.getString(VehicleStatusColumn.objectname);
    status.objectNo = row.getString(VehicleStatusColumn.objectno);
    status.objectUid = row.getString(VehicleStatusColumn.objectuid);
    status.odometer = row.getLong(VehicleStatusColumn.odometer);
    status.location = row.getLocation(VehicleStatusColumn.latitude_mdeg, VehicleStatusColumn.longitude_mdeg);
    status.postext = row.getString(VehicleStatusColumn.postext);
    // The fallback is TripMode.UNKNOWN, whose key is null.
    status.tripMode = row.getKeyedOrDefault(VehicleStatusColumn.tripmode, TripMode.UNKNOWN);

    return status;
  }
}
