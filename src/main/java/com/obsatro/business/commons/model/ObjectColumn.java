/*
 * Column keys that ObjectVolumeMapper reads into an ObjectVolume.
 */
package com.obsatro.business.commons.model;

public enum ObjectColumn {

  objectno,
  objectuid,
  feature,
  volume_max,
  volume_used


}
