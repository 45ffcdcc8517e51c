package com.obsatro.business.commons.model;

/**
 * List of the possible vehicle colors.
 *
 */
public enum VehicleColor implements Keyed {
  /**
   * The constant name is the key; blue is the mapper's default.
   */
  white, grey, black, ivory, red, orange, yellow, green, blue, uk;

  @Override public String getKey() {
    return name();
  }
}
