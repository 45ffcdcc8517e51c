/*
 * Column keys that DriverMapper passes to RowReader to read one driver row into a Driver.
 */
package com.obsatro.business.commons.model;

public enum DriverColumn {

  driverno, name1, manualassignment, pin, pinHashcode, telmobile, email,
  objectuid, signonrole, current_workstate, dt_cardid

}
