/*
 * Column keys that LogbookModeMapper reads to decide whether the logbook mode can be updated.
 */
package com.obsatro.business.commons.model;

public enum ObuColumn {

  objectuid,
  obu_type,
  obu_appversion,
  can_update_logbook_mode
}
