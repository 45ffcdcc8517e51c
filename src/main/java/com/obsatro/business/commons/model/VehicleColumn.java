/*
 * Column keys that VehicleMapper reads to build a Vehicle.
 */
package com.obsatro.business.commons.model;

public enum VehicleColumn {

  objectuid,
  vehicletype,
  vehiclecolor,
  licenseplatenumber,
  identnumber,
  registrationdate

}
