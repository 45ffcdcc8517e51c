/*
 * Owns the SQLite remainingDrivingTime table, which can hold several time-balance rows for one
 * driver, told apart by their reference time in milliseconds. createTable declares the schema that
 * RemainingDrivingTimeRow and RemainingDrivingTimeUpdate fill. selectFrom reads back only the
 * newest row of a driver through the inherited findOne and casts the result to DriverTimeBalance.
 */
package com.obsatro.telematics.rdt.workingtime;

import android.database.sqlite.SQLiteDatabase;

import com.obsatro.business.commons.db.ColumnInfo;
import com.obsatro.business.commons.db.DatabaseHelper;
import com.obsatro.business.commons.db.Dao;
import com.obsatro.business.commons.model.DriverTimeBalance;
import com.obsatro.business.commons.model.DriverTimeColumn;
import com.obsatro.business.commons.model.DriverTimeMapper;

public final class RemainingDrivingTimeTable extends Dao {

    /**
     * Column metadata for this table, built from the DriverTimeColumn enum and passed to the Dao
     * constructor together with the mapper.
     */
    private static final ColumnInfo remainingDrivingTimeInfo = new ColumnInfo(
        RdtDatabase.REMAINING_DRIVING_TIME, DriverTimeColumn.class);
    /**
     * Matches by driver number; of several rows of a driver, the one with the latest reference
     * time.
     */
    private static final String latestByDriverSelection =
        selectWhere(RdtDatabase.REMAINING_DRIVING_TIME) +
        prefixColumn(RdtDatabase.REMAINING_DRIVING_TIME, DriverTimeColumn.driverno) +
        " = ? ORDER BY " + prefixColumn(RdtDatabase.REMAINING_DRIVING_TIME, DriverTimeColumn.reference_time_in_ms) +
        " DESC LIMIT 1";
    /**
     * A bare WHERE clause without the select prefix. It matches a driver's rows whose reference
     * time is strictly earlier than a cutoff: for driver D1 and cutoff 2000, a row at 1000 matches
     * and a row at 2000 does not.
     */
    private static final String driverTimeSelection =
        prefixColumn(RdtDatabase.REMAINING_DRIVING_TIME, DriverTimeColumn.driverno) + " = ? AND " +
            prefixColumn(RdtDatabase.REMAINING_DRIVING_TIME, DriverTimeColumn.reference_time_in_ms) +
            " < ? ";
    /**
     * _id is the only key and driverno is not unique, which is what lets one driver have several
     * rows and why lookups sort by reference_time_in_ms. TEXT is used for the driver number, name,
     * uid, reference_time and rest_balances; INTEGER is used for the millisecond, figure and
     * counter columns, matching the putString and putLong calls of the row classes.
     */
    private final String createSql = "CREATE TABLE IF NOT EXISTS " + RdtDatabase.REMAINING_DRIVING_TIME + " (" +
        "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
        prefixColumn(RdtDatabase.REMAINING_DRIVING_TIME, DriverTimeColumn.driverno) + " TEXT, " +
        prefixColumn(RdtDatabase.REMAINING_DRIVING_TIME, DriverTimeColumn.drivername) + " TEXT, " +
        prefixColumn(RdtDatabase.REMAINING_DRIVING_TIME, DriverTimeColumn.driveruid) + " TEXT, " +
        prefixColumn(RdtDatabase.REMAINING_DRIVING_TIME, DriverTimeColumn.reference_time) + " TEXT, " +
        prefixColumn(RdtDatabase.REMAINING_DRIVING_TIME, DriverTimeColumn.reference_time_in_ms) + " INTEGER, " +
        prefixColumn(RdtDatabase.REMAINING_DRIVING_TIME, DriverTimeColumn.next_break) + " INTEGER, " +
        prefixColumn(RdtDatabase.REMAINING_DRIVING_TIME, DriverTimeColumn.next_break_change) + " INTEGER, " +
        prefixColumn(RdtDatabase.REMAINING_DRIVING_TIME, DriverTimeColumn.next_rest) + " INTEGER, " +
        prefixColumn(RdtDatabase.REMAINING_DRIVING_TIME, DriverTimeColumn.next_rest_change) + " INTEGER, " +
        prefixColumn(RdtDatabase.REMAINING_DRIVING_TIME, DriverTimeColumn.remain_driving_today) + " INTEGER, " +
        prefixColumn(RdtDatabase.REMAINING_DRIVING_TIME, DriverTimeColumn.remain_driving_today_change) + " INTEGER, " +
        prefixColumn(RdtDatabase.REMAINING_DRIVING_TIME, DriverTimeColumn.total_driving_today) + " INTEGER, " +
        prefixColumn(RdtDatabase.REMAINING_DRIVING_TIME, DriverTimeColumn.total_driving_today_change) + " INTEGER, " +
        prefixColumn(RdtDatabase.REMAINING_DRIVING_TIME, DriverTimeColumn.max_driving_week) + " INTEGER, " +
        prefixColumn(RdtDatabase.REMAINING_DRIVING_TIME, DriverTimeColumn.remain_driving_week) + " INTEGER, " +
        prefixColumn(RdtDatabase.REMAINING_DRIVING_TIME, DriverTimeColumn.remain_driving_week_change) + " INTEGER, " +
        prefixColumn(RdtDatabase.REMAINING_DRIVING_TIME, DriverTimeColumn.remain_driving_next_week) + " INTEGER, " +
        prefixColumn(RdtDatabase.REMAINING_DRIVING_TIME, DriverTimeColumn.remain_driving_next_week_change) + " INTEGER, " +
        prefixColumn(RdtDatabase.REMAINING_DRIVING_TIME, DriverTimeColumn.max_extended_shifts) + " INTEGER, " +
        prefixColumn(RdtDatabase.REMAINING_DRIVING_TIME, DriverTimeColumn.extended_shifts) + " INTEGER, " +
        prefixColumn(RdtDatabase.REMAINING_DRIVING_TIME, DriverTimeColumn.max_reduced_rests) + " INTEGER, " +
        prefixColumn(RdtDatabase.REMAINING_DRIVING_TIME, DriverTimeColumn.reduced_rests) + " INTEGER, " +
        prefixColumn(RdtDatabase.REMAINING_DRIVING_TIME, DriverTimeColumn.rest_balances) + " TEXT, " +
        prefixColumn(RdtDatabase.REMAINING_DRIVING_TIME, DriverTimeColumn.infringements) + " INTEGER)";

    public RemainingDrivingTimeTable(DatabaseHelper databaseHelper) {
        // DriverTimeMapper is given to the Dao as the mapper for rows read from this table, and
        // selectFrom casts findOne's result to the DriverTimeBalance type.
        super(databaseHelper, RdtDatabase.REMAINING_DRIVING_TIME, new DriverTimeMapper(),
            remainingDrivingTimeInfo);
    }

    @Override
    public final void createTable(SQLiteDatabase database) {
        database.execSQL(createSql);
    }

    /**
     * With rows for D1 at reference times 1000 and 2000, the DESC ordering with LIMIT 1 returns
     * the 2000 row. The driver number is the only bound argument. If two rows share the highest
     * reference time, the query does not fix which of them comes back.
     */
    public final DriverTimeBalance selectFrom(String driverNo) {
        return (DriverTimeBalance) findOne(latestByDriverSelection, driverNo);
    }
}
