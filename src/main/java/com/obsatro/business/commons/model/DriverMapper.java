/*
 * Builds a Driver from one row, or returns null when the row has no driver number, so callers of
 * map must handle a null result. Columns that hold keyed values fall back to fixed defaults, and
 * the PIN hash comes either from a plain PIN column or from a stored hash.
 */
package com.obsatro.business.commons.model;

import com.obsatro.business.commons.application.RowMapper;
import com.obsatro.business.commons.application.RowReader;
import com.obsatro.business.commons.util.StringUtils;

public final class DriverMapper implements RowMapper {
  @Override
  public Object map(RowReader row) {
    String driverNo = row.getString(DriverColumn.driverno);
    // Returning null here upholds the Driver rule that driverNo is never null.
    return driverNo == null ? null : processRow(row, driverNo);
  }

  private Driver processRow(RowReader row, String driverNo) {
    Driver driver = new Driver();

    driver.driverNo = driverNo;
    driver.driverName = row.getString(DriverColumn.name1);
    driver.email = row.getString(DriverColumn.email);
    driver.assignmentMode = row.getKeyedOrDefault(DriverColumn.manualassignment, AssignmentMode.UNKNOWN);

    // A non-blank plain PIN takes precedence and its String.hashCode() is stored. The pinHashcode
    // column is read only when the PIN is blank or absent.
    String pin = row.getString(DriverColumn.pin);
    if(StringUtils.isNotBlank(pin)) {
      driver.pinHashCode = pin.hashCode();
    } else {
      driver.pinHashCode = row.getInteger(DriverColumn.pinHashcode);
    }

    driver.telMobile = row.getString(DriverColumn.telmobile);
    driver.objectUid = row.getString(DriverColumn.objectuid);

    // The second argument is the fallback given to getKeyedOrDefault: DRIVER for the role and
    // UNKNOWN for the work state.
    driver.signOnRole = row.getKeyedOrDefault(DriverColumn.signonrole, DriverRole.DRIVER);
    driver.currentWorkState = row.getKeyedOrDefault(DriverColumn.current_workstate, WorkState.UNKNOWN);
    driver.dtCardId = row.getString(DriverColumn.dt_cardid);

    return driver;
  }

}
