/*
 * Owns the SQLite vehicle table, whose rows hold a vehicle's status columns and its attribute
 * columns under one objectuid. storeVehicles pairs each status with its attributes by objectUid
 * and inserts the pairs as VehicleRows. selectFrom reads one row back through a VehicleQuery that
 * selects both column sets and rebuilds the pair as a DriverSession.
 */
package com.obsatro.telematics.rdt.workingtime;

import android.database.sqlite.SQLiteDatabase;

import com.obsatro.business.commons.db.ColumnInfo;
import com.obsatro.business.commons.db.DatabaseHelper;
import com.obsatro.business.commons.db.Dao;
import com.obsatro.business.commons.model.Vehicle;
import com.obsatro.business.commons.model.VehicleColumn;
import com.obsatro.business.commons.model.VehicleMapper;
import com.obsatro.business.commons.model.VehicleStatus;
import com.obsatro.business.commons.model.VehicleStatusColumn;
import com.obsatro.business.commons.model.VehicleStatusMapper;
import com.obsatro.telematics.rdt.support.DriverSession;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class VehicleTable extends Dao {

    /**
     * Two column sets describe the same table. The status set goes to the Dao constructor; the
     * attribute set is added only when reading through VehicleQuery.
     */
    private static final ColumnInfo vehicleInfo = new ColumnInfo(
        RdtDatabase.VEHICLE, VehicleStatusColumn.class);
    private static final ColumnInfo vehicleAttributesInfo = new ColumnInfo(
        RdtDatabase.VEHICLE, VehicleColumn.class);
    /**
     * objectuid is UNIQUE NOT NULL, so the table holds at most one row per vehicle and
     * objectUidSelection matches at most one row. A second insert with an objectuid that is
     * already stored violates the constraint, and a status with a null objectUid cannot be stored.
     */
    private static final String createSql = "CREATE TABLE IF NOT EXISTS " + RdtDatabase.VEHICLE +
        " (_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
        prefixColumn(RdtDatabase.VEHICLE, VehicleStatusColumn.objectuid) +
        " TEXT UNIQUE NOT NULL, " +
        prefixColumn(RdtDatabase.VEHICLE, VehicleStatusColumn.driver) + " TEXT, " +
        prefixColumn(RdtDatabase.VEHICLE, VehicleStatusColumn.drivername) + " TEXT, " +
        prefixColumn(RdtDatabase.VEHICLE, VehicleStatusColumn.drivertelmobile) + " TEXT, " +
        prefixColumn(RdtDatabase.VEHICLE, VehicleStatusColumn.latitude_mdeg) + " INTEGER, " +
        prefixColumn(RdtDatabase.VEHICLE, VehicleStatusColumn.longitude_mdeg) + " INTEGER, " +
        prefixColumn(RdtDatabase.VEHICLE, VehicleStatusColumn.objectname) + " TEXT, " +
        prefixColumn(RdtDatabase.VEHICLE, VehicleStatusColumn.objectno) + " TEXT, " +
        prefixColumn(RdtDatabase.VEHICLE, VehicleStatusColumn.odometer) + " INTEGER, " +
        prefixColumn(RdtDatabase.VEHICLE, VehicleStatusColumn.postext) + " TEXT, " +
        prefixColumn(RdtDatabase.VEHICLE, VehicleStatusColumn.tripmode) + " INTEGER, " +
        prefixColumn(RdtDatabase.VEHICLE, VehicleColumn.identnumber) + " TEXT, " +
        prefixColumn(RdtDatabase.VEHICLE, VehicleColumn.registrationdate) + " TEXT, " +
        prefixColumn(RdtDatabase.VEHICLE, VehicleColumn.licenseplatenumber) + " TEXT, " +
        prefixColumn(RdtDatabase.VEHICLE, VehicleColumn.vehicletype) + " TEXT " +
        ")";
    private static final String objectUidSelection =
        selectWhere(RdtDatabase.VEHICLE) +
            prefixColumn(RdtDatabase.VEHICLE, VehicleStatusColumn.objectuid) + " = ?";
    /**
     * Mapper for the attribute columns; VehicleQuery reads this field.
     */
    final VehicleMapper attributes;

    public VehicleTable(DatabaseHelper databaseHelper) {
        super(databaseHelper, RdtDatabase.VEHICLE, new VehicleStatusMapper(), vehicleInfo);
        attributes = new VehicleMapper();
    }

    @Override
    public final void createTable(SQLiteDatabase database) {
        database.execSQL(createSql);
    }

    public final void storeVehicles(LinkedHashMap<String, VehicleStatus> vehicles, LinkedHashMap<String,
        Vehicle> vehicleAttributes) {
        List<VehicleRow> vehicleRows = new ArrayList<VehicleRow>(vehicles.size());
        for(VehicleStatus vehicle : vehicles.values()) {
            // Vehicles flagged as deleted get no row, so the batch can be smaller than the map.
            if(vehicle.deleted) {
                continue;
            }
            // Attributes are matched by objectUid. A vehicle with no entry gets null here, and
            // VehicleRow then writes only its status columns. A null vehicleAttributes map throws.
            final Vehicle vehicleAttribute = vehicleAttributes.get(vehicle.objectUid);
            vehicleRows.add(new VehicleRow(this, RdtDatabase.VEHICLE, vehicle,
                vehicleAttribute));
        }
        insertAll(vehicleRows, RdtDatabase.VEHICLE);
    }

    public final DriverSession selectFrom(String objectUid) {
        // Each call builds a fresh VehicleQuery over the inherited database helper. For objectUid
        // "V1", the result is the single row whose objectuid is V1, returned as one DriverSession.
        return (DriverSession) new VehicleQuery(this, database, vehicleInfo, vehicleAttributesInfo)
            .queryOne(objectUidSelection, objectUid);
    }
}
