/*
 * Column keys that VehicleStatusMapper reads; the location comes from the two _mdeg columns.
 */
package com.obsatro.business.commons.model;

public enum VehicleStatusColumn {

  objectno,
  objectname,
  objectuid,
  deleted,


  odometer,


  driver,
  drivername,
  drivertelmobile,

  postext,
  latitude_mdeg,
  longitude_mdeg,
  tripmode
}
