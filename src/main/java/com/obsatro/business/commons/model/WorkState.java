/*
 * Work states keyed by their number as decimal text, from "0" for UNKNOWN to "9" for OFF_DUTY;
 * DriverMapper falls back to UNKNOWN.
 */
package com.obsatro.business.commons.model;

/**
 * All possible working states of a driver.
 *
 */
public enum WorkState implements Keyed {

  UNKNOWN(0),
  FREE_TIME(1),
  PAUSE(2),
  AVAILABLE(3),
  WORKING(4),
  DRIVING(5),
  OTHER_WORK(6),
  SLEEPER_BERTH(7),
  ON_DUTY(8),
  OFF_DUTY(9);

  public final int value;

  WorkState(int value) {
    this.value = value;
  }

  @Override public String getKey() {
    return String.valueOf(value);
  }
}
