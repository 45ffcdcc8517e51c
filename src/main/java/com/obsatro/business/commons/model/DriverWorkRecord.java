/*
 * One work period of a driver in a given role and work state, as filled by DriverWorkRecordMapper.
 * It records the vehicle, time, odometer, position text and location at both the start and the
 * end.
 */
package com.obsatro.business.commons.model;

/**
 * A driver work record details.
 *
 */
public final class DriverWorkRecord implements Keyed {

  public String driverNo;
  public String driverName;
  public String driverUid;
  public DriverRole role;
  public WorkState workState;

  public String objectNo;
  public String objectName;
  public String objectUid;
  public String objectLicensePlateNo;

  public String endObjectNo;
  public String endObjectName;
  public String endObjectUid;

  public String startTime;
  public Long startTimeInMs;
  public Long startOdometer;
  public String startPostext;
  public String startAddrNo;
  public GeoLocation startLocation;

  public String endTime;
  public Long endTimeInMs;
  public Long endOdometer;
  public String endPostext;
  public String endAddrNo;
  public GeoLocation endLocation;

  public String externalDeviceTimeOffset;
  /**
   * sync and pending are primitives, so the mapper has to supply defaults when their columns are
   * null.
   */
  public boolean sync;
  public boolean pending;

  /**
   * The key joins driverUid and startTimeInMs with an underscore. For example, uid "d7" starting
   * at 1000 ms gives "d7_1000", and a null part appears as the text "null".
   */
  @Override public String getKey() {
    return driverUid + "_" + startTimeInMs;
  }
}
