package com.obsatro.business.commons.model;

/**
 * The possible modes of assigning a driver to a vehicle.
 *
 */
public enum AssignmentMode implements Keyed {
  /**
   * Keys are strings: "-1" is UNKNOWN, "0" AUTOMATIC and "1" MANUAL.
   */
  UNKNOWN("-1"),
  AUTOMATIC("0"),
  MANUAL("1");

  private String value;

  AssignmentMode(String value) {
    this.value = value;
  }

  @Override
  public String getKey() {
    return value;
  }
}
