/*
 * Current status of one vehicle, keyed by objectUid: its identity, deletion flag, odometer,
 * assigned driver, position and trip mode.
 */
package com.obsatro.business.commons.model;

import java.io.Serializable;

/**
 * Status data of a vehicle.
 *
 */
public final class VehicleStatus implements Keyed, Serializable {
  public String objectNo;
  public String objectUid;
  public String objectName;

  public Boolean deleted;

  public Long odometer;

  public String driver;
  public String driverName;
  public String driverTelMobile;

  public String postext;
  public GeoLocation location;

  public TripMode tripMode;

  @Override public String getKey() {
    return objectUid;
  }

  @Override public String toString() {
    // objectNo is shown as the name, followed by objectName.
    return "objectUid: " + objectUid + ", name: " + objectNo + " - " + objectName;
  }
}
