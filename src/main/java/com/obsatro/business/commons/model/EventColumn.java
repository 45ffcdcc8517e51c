/*
 * Column keys that EventMapper reads. Each time has a text column and an _in_ms column, and the
 * location comes from the _mdeg pair.
 */
package com.obsatro.business.commons.model;

public enum EventColumn {

  eventid,
  msgtime,
  msgtime_in_ms,
  eventtime,
  eventtime_in_ms,
  objectno,
  objectuid,
  msgtext,
  postext,
  latitude,
  longitude,
  restime,
  restime_in_ms,
  acktime,
  acktime_in_ms,
  eventlevel,
  alarmlevel,
  eventlevel_cur,
  resuser,
  ackuser,
  latitude_mdeg,
  longitude_mdeg,
  driverno
}
