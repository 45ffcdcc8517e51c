/*
 * The maximum and used volume of one object and feature, keyed by objectUid alone, so feature is
 * not part of the key.
 */
package com.obsatro.business.commons.model;

public final class ObjectVolume implements Keyed {
  public String objectUid;
  public String feature;
  public String objectNo;
  public Integer volumeMax;
  public Integer volumeUsed;

  @Override public String getKey() {
    return objectUid;
  }
}
