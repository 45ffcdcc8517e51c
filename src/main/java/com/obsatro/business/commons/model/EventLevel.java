/*
 * Event levels keyed by one letter: "I" for information, "W" for warning and "A" for alarm.
 */
package com.obsatro.business.commons.model;

/**
 * States of an event alarm.
 *
 */
public enum EventLevel implements Keyed {

  INFORMATION("I"),
  WARNING("W"),
  ALARM("A");

  public final String value;

  EventLevel(final String value) {
    this.value = value;
  }

  @Override public String getKey() {
    return value;
  }
}
