/*
 * Owns the SQLite driver table: it declares the table's schema, stores a batch of drivers and
 * looks one driver up by driver number. storeDrivers wraps each Driver of the map in a DriverRow
 * and passes the whole list to the inherited insertAll in one call. selectFrom runs a
 * parameterised query through the inherited findOne and casts its result to Driver; a DriverMapper
 * is handed to the Dao constructor for reading rows.
 */
package com.obsatro.telematics.rdt.workingtime;

import android.database.sqlite.SQLiteDatabase;

import com.obsatro.business.commons.db.ColumnInfo;
import com.obsatro.business.commons.db.DatabaseHelper;
import com.obsatro.business.commons.db.Dao;
import com.obsatro.business.commons.model.Driver;
import com.obsatro.business.commons.model.DriverColumn;
import com.obsatro.business.commons.model.DriverMapper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class DriverTable extends Dao {

    private static final ColumnInfo driverTableInfo = new ColumnInfo(
        RdtDatabase.DRIVER, DriverColumn.class);
    /**
     * The driver number is bound through the ? placeholder instead of being concatenated into the
     * SQL.
     */
    private static final String driverNoSelection = selectWhere(RdtDatabase.DRIVER) +
        prefixColumn(RdtDatabase.DRIVER, DriverColumn.driverno) + " = ?";
    public static final String driverNameSelection = selectWhere(RdtDatabase.DRIVER) +
        prefixColumn(RdtDatabase.DRIVER, DriverColumn.name1) + " = ?";
    /**
     * _id is the only key and driverno has no UNIQUE constraint. Storing the same driver number
     * twice therefore yields two rows, and selectFrom then gets whichever one findOne returns.
     */
    private final String createSql = "CREATE TABLE IF NOT EXISTS " + RdtDatabase.DRIVER +
        " (_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
        prefixColumn(RdtDatabase.DRIVER, DriverColumn.driverno) + " TEXT, " +
        prefixColumn(RdtDatabase.DRIVER, DriverColumn.name1) + " TEXT, " +
        prefixColumn(RdtDatabase.DRIVER, DriverColumn.manualassignment) + " INTEGER, " +
        prefixColumn(RdtDatabase.DRIVER, DriverColumn.pinHashcode) + " INTEGER, " +
        prefixColumn(RdtDatabase.DRIVER, DriverColumn.telmobile) + " TEXT, " +
        prefixColumn(RdtDatabase.DRIVER, DriverColumn.email) + " TEXT, " +
        prefixColumn(RdtDatabase.DRIVER, DriverColumn.objectuid) + " TEXT, " +
        prefixColumn(RdtDatabase.DRIVER, DriverColumn.signonrole) + " INTEGER, " +
        prefixColumn(RdtDatabase.DRIVER, DriverColumn.current_workstate) + " INTEGER, " +
        prefixColumn(RdtDatabase.DRIVER, DriverColumn.dt_cardid) + " TEXT " +
        ")";

    public DriverTable(DatabaseHelper databaseHelper) {
        super(databaseHelper, RdtDatabase.DRIVER, new DriverMapper(), driverTableInfo);
    }

    @Override
    public final void createTable(SQLiteDatabase database) {
        database.execSQL(createSql);
    }

    /**
     * values() iterates in the map's insertion order, so rows are built in the order the drivers
     * were put. An empty map hands an empty list to insertAll.
     */
    public final void storeDrivers(LinkedHashMap<String, Driver> drivers) {
        List<DriverRow> driverRows = new ArrayList<DriverRow>(drivers.size());
        for(Driver driver : drivers.values()) {
            driverRows.add(new DriverRow(this, RdtDatabase.DRIVER, driver));
        }
        insertAll(driverRows, RdtDatabase.DRIVER);
    }

    public final Driver selectFrom(String driverNo) {
        return (Driver) findOne(driverNoSelection, driverNo);
    }
}
