/*
 * Column keys that DriverWorkRecordMapper reads. The start_ and end_ columns describe the two ends
 * of one work period, including latitude and longitude pairs that are combined into a GeoLocation.
 */
package com.obsatro.business.commons.model;

public enum DriverWorkColumn {
  driverno,
  drivername,
  driveruid,
  role,
  workstate,
  objectno,
  objectname,
  objectuid,
  object_licenseplateno,
  end_objectno,
  end_objectname,
  end_objectuid,
  start_time,
  start_time_in_ms,
  start_odometer,
  start_postext,
  start_addrno,
  start_latitude,
  start_longitude,
  end_time,
  end_time_in_ms,
  end_odometer,
  end_postext,
  end_addrno,
  end_latitude,
  end_longitude,
  externaldevicetimeoffset,
  sync,
  pending
}
