/*
 * Reads vehicle table rows into DriverSession objects, each combining the status part and the
 * attribute part of one row.
 */
package com.obsatro.telematics.rdt.workingtime;

import com.obsatro.business.commons.db.ColumnInfo;
import com.obsatro.business.commons.db.DatabaseHelper;
import com.obsatro.business.commons.db.QueryExecutor;
import com.obsatro.business.commons.db.RowCursor;
import com.obsatro.business.commons.model.Keyed;
import com.obsatro.business.commons.model.Vehicle;
import com.obsatro.business.commons.model.VehicleMapper;
import com.obsatro.business.commons.model.VehicleStatus;
import com.obsatro.telematics.rdt.support.DriverSession;

final class VehicleQuery  extends QueryExecutor {

    final VehicleTable vehicleTable;

    /**
     * columns lists the ColumnInfo sets to select. VehicleTable passes both the status and the
     * attribute column sets of the vehicle table.
     */
    VehicleQuery(VehicleTable vehicleTable, DatabaseHelper databaseHelper, ColumnInfo...
            columns) {
        super(databaseHelper, null, columns);
        this.vehicleTable = vehicleTable;
    }

    @Override
    public final Keyed mapRow(RowCursor cursor) {
        // The status mapper and VehicleMapper.toVehicle read the same cursor position, so status
        // and attributes always come from one row.
        final VehicleStatus status = (VehicleStatus) vehicleTable.rowMapper.map(cursor);
        final VehicleMapper attributesMapper = vehicleTable.attributes;
        final Vehicle attributes = VehicleMapper.toVehicle(cursor);
        return new DriverSession(status, attributes);
    }
}
