/*
 * Builds the value set for one vehicle row out of a VehicleStatus and its optional Vehicle
 * attributes, the two halves that share the vehicle table's columns.
 */
package com.obsatro.telematics.rdt.workingtime;

import com.obsatro.business.commons.db.RowValues;
import com.obsatro.business.commons.model.GeoLocation;
import com.obsatro.business.commons.model.Vehicle;
import com.obsatro.business.commons.model.VehicleColumn;
import com.obsatro.business.commons.model.VehicleStatus;
import com.obsatro.business.commons.model.VehicleStatusColumn;

final class VehicleRow extends RowValues {

    final VehicleTable vehicleTable;
    final VehicleStatus vehicle;
    final Vehicle attributes;

    VehicleRow(VehicleTable vehicleTable, String table, VehicleStatus vehicle,
               Vehicle attributes) {
        super(table);
        this.vehicleTable = vehicleTable;
        this.vehicle = vehicle;
        this.attributes = attributes;
    }

    @Override
    protected final void fillValues() {
        putString(VehicleStatusColumn.driver, vehicle.driver);
        putString(VehicleStatusColumn.drivername, vehicle.driverName);
        putString(VehicleStatusColumn.drivertelmobile, vehicle.driverTelMobile);
        final VehicleStatusColumn latitudeMdegCol = VehicleStatusColumn.latitude_mdeg;
        final VehicleStatusColumn longitudeMdegCol = VehicleStatusColumn.longitude_mdeg;
        GeoLocation location = vehicle.location;
        // With no location, both coordinate columns are explicitly set to SQL NULL, so the row
        // holds no position. With a location, the millidegree values are stored as they are.
        if(location == null) {
            values.putNull(super.columnName(latitudeMdegCol));
            values.putNull(super.columnName(longitudeMdegCol));
        } else {
            // The coordinate columns are written straight into the inherited values container
            // under the name columnName gives, instead of through a put helper.
            values.put(super.columnName(latitudeMdegCol), location.latitudeMdeg);
            values.put(super.columnName(longitudeMdegCol), location.longitudeMdeg);
        }
        putString(VehicleStatusColumn.objectname, vehicle.objectName);
        putString(VehicleStatusColumn.objectno, vehicle.objectNo);
        putString(VehicleStatusColumn.objectuid, vehicle.objectUid);
        putInteger(VehicleStatusColumn.odometer, vehicle.odometer);
        putString(VehicleStatusColumn.postext, vehicle.postext);
        putInteger(VehicleStatusColumn.tripmode, vehicle.tripMode);
        // When no attributes were found for the vehicle, the four VehicleColumn columns get no
        // entry at all. This differs from the coordinates above, which are explicitly set to NULL.
        if(attributes != null) {
            putString(VehicleColumn.registrationdate, attributes.registrationDate);
            putString(VehicleColumn.identnumber, attributes.identNumber);
            putString(VehicleColumn.licenseplatenumber, attributes.licensePlateNumber);
            putString(VehicleColumn.vehicletype, attributes.vehicleType);
        }
    }
}
