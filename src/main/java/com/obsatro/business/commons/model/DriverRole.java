/*
 * Driver roles keyed by their number as decimal text: DRIVER is "1", CO_DRIVER is "2" and WORKER
 * is "3".
 */
package com.obsatro.business.commons.model;

/**
 * All possible roles of a driver.
 *
 */
public enum DriverRole implements Keyed {

  DRIVER(1),
  CO_DRIVER(2),
  WORKER(3);

  public final int value;

  DriverRole(int value) {
    this.value = value;
  }

  @Override public String getKey() {
    return String.valueOf(value);
  }
}
