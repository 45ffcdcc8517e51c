/*
 * Vehicle types keyed by their constant name, each tagged with an integer category taken from
 * VehicleCategory constants.
 */
package com.obsatro.business.commons.model;

/**
 * List of the possible vehicle types.
 *
 */
public enum VehicleType implements Keyed {
  heavyweight_truck_trailer(VehicleCategory.TRUCK), // Semi/Sattel
  tanker_truck(VehicleCategory.TRUCK),
  heavy_truck(VehicleCategory.TRUCK),
  medium_truck(VehicleCategory.TRUCK),
  dump_truck(VehicleCategory.TRUCK), // Selbstabkipper
  pallet_truck(VehicleCategory.TRUCK),
  concrete_lorry(VehicleCategory.TRUCK),
  deposit_tipper(VehicleCategory.TRUCK),
  garbage_truck(VehicleCategory.TRUCK),
  loader(VehicleCategory.TRUCK),
  excavator(VehicleCategory.TRUCK),
  wrecker(VehicleCategory.TRUCK),
  truck_wrecker(VehicleCategory.TRUCK),
  /**
   * The category does not follow the grouping of the declarations: multicar sits among trucks but
   * is VAN, and firetruck, ambulance and police beside bus get TRUCK, VAN and CAR.
   */
  multicar(VehicleCategory.VAN),
  street_sweeper(VehicleCategory.TRUCK),
  tractor(VehicleCategory.TRUCK),
  heavyweight_truck(VehicleCategory.TRUCK),
  truck_with_trailer(VehicleCategory.TRUCK),
  trailer(VehicleCategory.TRUCK),
  truck_trailer(VehicleCategory.TRUCK),
  crane(VehicleCategory.TRUCK),

  bus(VehicleCategory.BUS),
  firetruck(VehicleCategory.TRUCK),
  ambulance(VehicleCategory.VAN),
  police(VehicleCategory.CAR),
  caddy(VehicleCategory.VAN),
  van(VehicleCategory.VAN),
  multivan(VehicleCategory.VAN),

  car_station_wagon(VehicleCategory.CAR), // Kombi
  pickup(VehicleCategory.CAR),
  suv(VehicleCategory.CAR),
  taxi(VehicleCategory.CAR),
  car(VehicleCategory.CAR),

  /**
   * These types are mixed: ape and sprinter are VAN, vespa, bike and link are CAR, and
   * containership is TRUCK.
   */
  ape(VehicleCategory.VAN),
  vespa(VehicleCategory.CAR),
  bike(VehicleCategory.CAR),
  containership(VehicleCategory.TRUCK),
  link(VehicleCategory.CAR), // LINK
  light_truck_pallet(VehicleCategory.TRUCK),
  sprinter(VehicleCategory.VAN),
  truck(VehicleCategory.TRUCK);

  /**
   * category holds the int value of a VehicleCategory constant, so those constants must be ints.
   */
  public final int category;

  VehicleType(int category) {
    this.category = category;
  }

  /**
   * The key is name(), so renaming a constant changes its stored key.
   */
  @Override public String getKey() {
    return name();
  }
}
