/*
 * Holds, for each objectUid, whether the logbook mode may be updated, as filled by
 * LogbookModeMapper.
 */
package com.obsatro.business.commons.model;

public final class LogbookMode implements Keyed {
  public String objectUid;
  public Boolean canUpdateLogbookMode;

  @Override public String getKey() {
    return objectUid;
  }
}
