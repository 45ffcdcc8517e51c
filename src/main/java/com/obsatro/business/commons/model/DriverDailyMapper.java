/*
 * Turns one row from a RowReader into a new DriverDailyTime by copying each DriverDailyColumn into
 * the matching field. Unlike DriverMapper, it rejects no row: a row without a driver number is
 * still mapped, and map never returns null.
 */
package com.obsatro.business.commons.model;

import com.obsatro.business.commons.application.RowMapper;
import com.obsatro.business.commons.application.RowReader;

public final class DriverDailyMapper implements RowMapper {

  @Override public Object map(RowReader row) {
    DriverDailyTime balance = new DriverDailyTime();

    balance.driverNo = row.getString(DriverDailyColumn.driverno);
    balance.driverName = row.getString(DriverDailyColumn.drivername);
    balance.driverUid = row.getString(DriverDailyColumn.driveruid);
    balance.referenceTime = row.getString(DriverDailyColumn.reference_time);
    // The millisecond time is read from its own column with the text reference time as a second
    // argument, so referenceTime must be read before this line.
    balance.referenceTimeInMs = row.getTimeInMs(DriverDailyColumn.reference_time_in_ms, balance.referenceTime);
    balance.remainDrivingToday = row.getInteger(DriverDailyColumn.remain_driving_today);
    // Each amount's direction column is read with getEnum into a ChangeDirection, and RowReader
    // decides how the stored value maps to a constant.
    balance.remainDrivingTodayChange = row.getEnum(DriverDailyColumn.remain_driving_today_change, ChangeDirection.class);
    balance.totalWorkingToday = row.getInteger(DriverDailyColumn.total_working_today);
    balance.totalWorkingTodayChange = row.getEnum(DriverDailyColumn.total_working_today_change, ChangeDirection.class);
    balance.totalWorkingWeek = row.getInteger(DriverDailyColumn.total_working_week);
    balance.totalWorkingWeekChange = row.getEnum(DriverDailyColumn.total_working_week_change, ChangeDirection.class);
    balance.remainWorkingWeek = row.getInteger(DriverDailyColumn.remain_working_week);
    balance.remainWorkingWeekChange = row.getEnum(DriverDailyColumn.remain_working_week_change, ChangeDirection.class);
    balance.infringements = row.getBoolean(DriverDailyColumn.infringements);

    return balance;
  }

}
