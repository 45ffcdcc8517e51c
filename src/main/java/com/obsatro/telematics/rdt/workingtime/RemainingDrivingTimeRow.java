/*
 * Turns one DriverTimeBalance into the value set of a remainingDrivingTime row. The row holds a
 * driver's number, name and uid, the reference time in text and milliseconds, the next_break,
 * next_rest, driving-today and driving-week figures each paired with a _change value,
 * extended-shift and reduced-rest counters with their maxima, a rest balances string and an
 * infringement count.
 */
package com.obsatro.telematics.rdt.workingtime;

import com.obsatro.business.commons.db.RowValues;
import com.obsatro.business.commons.model.DriverTimeBalance;
import com.obsatro.business.commons.model.DriverTimeColumn;

/**
 * Maps one DriverTimeBalance onto every column of the remainingDrivingTime table. If a column is
 * added to the table, add it here as well and in RemainingDrivingTimeUpdate, since the two
 * classes write the same column set.
 */
public final class RemainingDrivingTimeRow extends RowValues {

    final RemainingDrivingTimeTable table;
    final DriverTimeBalance remainingDrivingTime;

    public RemainingDrivingTimeRow(RemainingDrivingTimeTable table, String dbTable,
                            DriverTimeBalance remainingDrivingTime) {
        // dbTable is the SQL table name handed to RowValues. It is separate from the access object
        // kept in the table field.
        super(dbTable);
        this.table = table;
        this.remainingDrivingTime = remainingDrivingTime;
    }

    @Override
    protected final void fillValues() {
        putString(DriverTimeColumn.driverno, remainingDrivingTime.driverNo);
        putString(DriverTimeColumn.drivername, remainingDrivingTime.driverName);
        putString(DriverTimeColumn.driveruid, remainingDrivingTime.driverUid);
        // Both forms of the reference time are stored. RemainingDrivingTimeTable sorts by
        // reference_time_in_ms to find a driver's latest row, so this value decides which row a
        // later selectFrom returns.
        putString(DriverTimeColumn.reference_time, remainingDrivingTime.referenceTime);
        putLong(DriverTimeColumn.reference_time_in_ms, remainingDrivingTime.referenceTimeInMs);
        putLong(DriverTimeColumn.next_break, remainingDrivingTime.nextBreak);
        putLong(DriverTimeColumn.next_break_change, remainingDrivingTime.nextBreakChange);
        putLong(DriverTimeColumn.next_rest, remainingDrivingTime.nextRest);
        putLong(DriverTimeColumn.next_rest_change, remainingDrivingTime.nextRestChange);
        putLong(DriverTimeColumn.remain_driving_today, remainingDrivingTime.remainDrivingToday);
        putLong(DriverTimeColumn.remain_driving_today_change, remainingDrivingTime.remainDrivingTodayChange);
        putLong(DriverTimeColumn.total_driving_today, remainingDrivingTime.totalDrivingToday);
        putLong(DriverTimeColumn.total_driving_today_change, remainingDrivingTime.totalDrivingTodayChange);
        putLong(DriverTimeColumn.max_driving_week, remainingDrivingTime.maxDrivingWeek);
        putLong(DriverTimeColumn.remain_driving_week, remainingDrivingTime.remainDrivingWeek);
        putLong(DriverTimeColumn.remain_driving_week_change, remainingDrivingTime.remainDrivingWeekChange);
        putLong(DriverTimeColumn.remain_driving_next_week, remainingDrivingTime.remainDrivingNextWeek);
        putLong(DriverTimeColumn.remain_driving_next_week_change,
            remainingDrivingTime.remainDrivingNextWeekChange);
        putLong(DriverTimeColumn.max_extended_shifts, remainingDrivingTime.maxExtendedShifts);
        putLong(DriverTimeColumn.extended_shifts, remainingDrivingTime.extendedShifts);
        putLong(DriverTimeColumn.max_reduced_rests, remainingDrivingTime.maxReducedRests);
        putLong(DriverTimeColumn.reduced_rests, remainingDrivingTime.reducedRests);
        // rest_balances is kept as a single string in a TEXT column.
        putString(DriverTimeColumn.rest_balances, remainingDrivingTime.restBalances);
        putLong(DriverTimeColumn.infringements, remainingDrivingTime.infringements);
    }
}
