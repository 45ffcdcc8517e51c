/*
 * Builds the column values for writing a DriverTimeBalance to the remainingDrivingTime table. Its
 * fillValues is column for column the same as RemainingDrivingTimeRow's, so both produce identical
 * value sets for the same balance.
 */
package com.obsatro.telematics.rdt.workingtime;

import com.obsatro.business.commons.db.RowValues;
import com.obsatro.business.commons.model.DriverTimeBalance;
import com.obsatro.business.commons.model.DriverTimeColumn;

public final class RemainingDrivingTimeUpdate extends RowValues {

    /**
     * The access object this update belongs to. The constructor's dbTable argument is the SQL
     * table name given to RowValues.
     */
    final RemainingDrivingTimeTable table;
    final DriverTimeBalance remainingDrivingTime;

    public RemainingDrivingTimeUpdate(RemainingDrivingTimeTable table, String dbTable,
            DriverTimeBalance remainingDrivingTime) {
        super(dbTable);
        this.table = table;
        this.remainingDrivingTime = remainingDrivingTime;
    }

    @Override
    protected final void fillValues() {
        putString(DriverTimeColumn.driverno, remainingDrivingTime.driverNo);
        putString(DriverTimeColumn.drivername, remainingDrivingTime.driverName);
        putString(DriverTimeColumn.driveruid, remainingDrivingTime.driverUid);
        // The text and millisecond forms of the reference time are copied as given. Nothing here
        // checks that they describe the same moment.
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
        // rest_balances goes in as one string; its inner format is whatever the DriverTimeBalance
        // holds.
        putString(DriverTimeColumn.rest_balances, remainingDrivingTime.restBalances);
        putLong(DriverTimeColumn.infringements, remainingDrivingTime.infringements);
    }
}
