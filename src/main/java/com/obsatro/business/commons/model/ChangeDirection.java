package com.obsatro.business.commons.model;

/**
 * The possible direction of a change in some value.
 *
 */
public enum ChangeDirection implements Keyed {
  /**
   * The number is the stored key, so "-1" maps to RUNNING_DOWN.
   */
  RUNNING_DOWN(-1),
  CONSTANT(0),
  INCREASING(1);

  public int value;

  ChangeDirection(int value) {
    this.value = value;
  }

  @Override public String getKey() {
    return String.valueOf(value);
  }
}
