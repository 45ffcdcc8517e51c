package com.obsatro.business.commons.model;

import java.io.Serializable;

/**
 * Vehicle data.
 */
public final class Vehicle implements Keyed, Serializable {

  /**
   * The internal UID for this vehicle.
   */

  public String objectUid;

  /**
   * Type of this vehicle.
   */

  public VehicleType vehicleType;

  /**
   * Color of this vehicle.
   */

  public VehicleColor vehicleColor;

  /**
   * The license plate number for this vehicle.
   */

  public String licensePlateNumber;

  /**
   * Identification number for this vehicle.
   */

  public String identNumber;

  /**
   * The registration date of this vehicle.
   */

  public String registrationDate;

  /**
   * The key is the internal UID, so two vehicles with a null UID share a null key.
   */
  @Override public String getKey() {
    return objectUid;
  }

}
