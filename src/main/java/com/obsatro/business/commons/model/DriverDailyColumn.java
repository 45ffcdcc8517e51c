/*
 * Column keys that DriverDailyMapper passes to RowReader to fill a DriverDailyTime. Each of the
 * four numeric amounts is followed by a _change column that is read as its ChangeDirection.
 */
package com.obsatro.business.commons.model;

public enum DriverDailyColumn {

  driverno,
  driveruid,
  drivername,
  reference_time,
  reference_time_in_ms,
  remain_driving_today,
  remain_driving_today_change,
  total_working_today,
  total_working_today_change,
  remain_working_week,
  remain_working_week_change,
  total_working_week,
  total_working_week_change,
  infringements

}
