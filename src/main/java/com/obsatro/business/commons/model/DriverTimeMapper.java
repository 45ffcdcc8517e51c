/*
 * Maps one row onto a new DriverTimeBalance by reading each DriverTimeColumn once through
 * RowReader. Amounts are read with getInteger and their trend columns with getEnum as
 * ChangeDirection. The reference time is read both as text and as milliseconds, and the rest
 * balances as a plain string. No row is rejected: a row without a driver number still yields an
 * object.
 */
package com.obsatro.business.commons.model;

import com.obsatro.business.commons.application.RowMapper;
import com.obsatro.business.commons.application.RowReader;

public final class DriverTimeMapper implements RowMapper {

  /**
   * The result is always a new DriverTimeBalance and never null.
   */
  @Override public Object map(RowReader row) {
    DriverTimeBalance balance = new DriverTimeBalance();

    balance.driverNo = row.getString(DriverTimeColumn.driverno);
    balance.driverUid = row.getString(DriverTimeColumn.driveruid);
    balance.driverName = row.getString(DriverTimeColumn.drivername);
    balance.referenceTime = row.getString(DriverTimeColumn.reference_time);
    // referenceTime is passed to getTimeInMs together with its millisecond column, so this line
    // must come after the text read above.
    balance.referenceTimeInMs = row.getTimeInMs(DriverTimeColumn.reference_time_in_ms, balance.referenceTime);
    balance.nextBreak = row.getInteger(DriverTimeColumn.next_break);
    balance.nextBreakChange = row.getEnum(DriverTimeColumn.next_break_change, ChangeDirection.class);
    balance.nextRest = row.getInteger(DriverTimeColumn.next_rest);
    balance.nextRestChange = row.getEnum(DriverTimeColumn.next_rest_change, ChangeDirection.class);
    balance.remainDrivingToday = row.getInteger(DriverTimeColumn.remain_driving_today);
    balance.remainDrivingTodayChange = row.getEnum(DriverTimeColumn.remain_driving_today_change, ChangeDirection.class);
    balance.totalDrivingToday = row.getInteger(DriverTimeColumn.total_driving_today);
    balance.totalDrivingTodayChange = row.getEnum(DriverTimeColumn.total_driving_today_change, ChangeDirection.class);
    // maxDrivingWeek has no direction column, so it is read on its own.
    balance.maxDrivingWeek = row.getInteger(DriverTimeColumn.max_driving_week);
    balance.remainDrivingWeek = row.getInteger(DriverTimeColumn.remain_driving_week);
    balance.remainDrivingWeekChange = row.getEnum(DriverTimeColumn.remain_driving_week_change, ChangeDirection.class);
    balance.remainDrivingNextWeek = row.getInteger(DriverTimeColumn.remain_driving_next_week);
    balance.remainDrivingNextWeekChange = row.getEnum(DriverTimeColumn.remain_driving_next_week_change, ChangeDirection.class);
    // The maximum and used counts of extended shifts and reduced rests are read as separate
    // integers, and nothing here compares them.
    balance.maxExtendedShifts = row.getInteger(DriverTimeColumn.max_extended_shifts);
    balance.extendedShifts = row.getInteger(DriverTimeColumn.extended_shifts);
    balance.maxReducedRests = row.getInteger(DriverTimeColumn.max_reduced_rests);
    balance.reducedRests = row.getInteger(DriverTimeColumn.reduced_rests);
    // rest_balances is copied as text without parsing.
    balance.restBalances = row.getString(DriverTimeColumn.rest_balances);
    balance.infringements = row.getBoolean(DriverTimeColumn.infringements);

    return balance;
  }

}
