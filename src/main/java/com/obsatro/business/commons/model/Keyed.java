package com.obsatro.business.commons.model;

import java.io.Serializable;

/**
 * A Serializable type that defines a unique key for its instances.
 *
 */
public interface Keyed extends Serializable {
  /**
   * Model classes use this key as their unique identity.
   */
  String getKey();
}
