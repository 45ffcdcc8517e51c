package com.obsatro.business.commons.model;

/**
 * The possible trip modes of a vehicle.
 *
 */
public enum TripMode implements Keyed {
  PRIVATE("1"),
  BUSINESS("2"),
  COMMUTE("3"),
  /**
   * UNKNOWN has a null key.
   */
  UNKNOWN(null);


  public final String value;

  TripMode(String value) {
    this.value = value;
  }

  @Override public String getKey() {
    return value;
  }

}
