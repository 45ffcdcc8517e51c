/*
 * An immutable point stored as two integers, with its degree values and their text computed once
 * in the constructor. Equality and hashing use only the two integers, so the derived doubles and
 * strings never affect comparisons.
 */
package com.obsatro.business.commons.model;

import java.io.Serializable;

/**
 * A geographical location.
 *
 */
public final class GeoLocation implements Serializable {

  public final int latitudeMdeg;
  public final int longitudeMdeg;

  private final double latitude;
  private final double longitude;

  private final String latitudeText;
  private final String longitudeText;

  public GeoLocation(int latitudeMdeg, int longitudeMdeg) {
    this.latitudeMdeg = latitudeMdeg;
    this.longitudeMdeg = longitudeMdeg;
    // Dividing by 1000000.0 gives degrees as a double; for example, 48137154 becomes 48.137154.
    latitude = this.latitudeMdeg / 1000000.0d;
    longitude = this.longitudeMdeg / 1000000.0d;
    // The text forms are built once here and reused by toString. They use Double's default
    // formatting, so a value below 0.001 in magnitude prints in exponent form, such as 1.0E-4.
    latitudeText = latitude + "";
    longitudeText = longitude + "";
  }

  @Override public boolean equals(final Object obj) {
    boolean equals = true;

    if (this == obj) {
      // ok
    } else if (obj == null) {
      equals = false;
    } else if (getClass() != obj.getClass()) {
      equals = false;
    } else {
      GeoLocation other = (GeoLocation) obj;
      // Only the integer fields are compared, because the doubles and strings are derived from
      // them.
      if (latitudeMdeg != other.latitudeMdeg) {
        equals = false;
      } else if (longitudeMdeg != other.longitudeMdeg) {
        equals = false;
      }
    }

    return equals;
  }

  @Override public int hashCode() {
    final int prime = 31;

    int result = 1;

    // This combines the same two fields that equals compares, keeping hashCode consistent with
    // equals; for example, (1, 2) gives 31*(31*1+1)+2 = 994.
    result = prime * result + latitudeMdeg;
    result = prime * result + longitudeMdeg;

    return result;
  }

  @Override public String toString() {
    // Prints latitude and longitude separated by a colon, for example "48.137154:11.575382".
    return latitudeText + ":" + longitudeText;
  }


}
