/*
 * Column keys that DriverTimeMapper reads into a DriverTimeBalance. Each _change column holds the
 * ChangeDirection of the amount named just before it, and rest_balances is read as text.
 */
package com.obsatro.business.commons.model;

public enum DriverTimeColumn {

  driverno,
  driveruid,
  drivername,
  reference_time,
  reference_time_in_ms,
  next_break,
  next_break_change,
  next_rest,
  next_rest_change,
  remain_driving_today,
  remain_driving_today_change,
  total_driving_today,
  total_driving_today_change,
  max_driving_week,
  remain_driving_week,
  remain_driving_week_change,
  remain_driving_next_week,
  remain_driving_next_week_change,
  max_extended_shifts,
  extended_shifts,
  max_reduced_rests,
  reduced_rests,
  rest_balances,
  infringements

}
