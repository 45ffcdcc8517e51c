/*
 * Builds a new Vehicle from one row, with blue as the fallback color and car as the fallback type.
 * toVehicle wraps this with a fresh mapper and a cast.
 */
package com.obsatro.business.commons.model;

import com.obsatro.business.commons.application.RowMapper;
import com.obsatro.business.commons.application.RowReader;

public final class VehicleMapper implements RowMapper {

  @Override public Object map(RowReader row) {
    Vehicle vehicle = new Vehicle();
    vehicle.identNumber = row.getString(VehicleColumn.identnumber);
    vehicle.licensePlateNumber = row.getString(VehicleColumn.licenseplatenumber);
    vehicle.objectUid = row.getString(VehicleColumn.objectuid);
    vehicle.vehicleColor = row.getEnumOrDefault(VehicleColumn.vehiclecolor, VehicleColor.blue);
    vehicle.vehicleType = row.getEnumOrDefault(VehicleColumn.vehicletype, VehicleType.car);
    vehicle.registrationDate = row.getString(VehicleColumn.registrationdate);

    return vehicle;
  }

  public static Vehicle toVehicle(RowReader row) {
    // The cast holds because map always returns a new Vehicle.
    return (Vehicle) new VehicleMapper().map(row);
  }
}
