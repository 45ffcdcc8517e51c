/*
 * Holds one driver's driving-time balance at a reference time, as filled by DriverTimeMapper. It
 * covers breaks, rests, daily and weekly driving, and shift and rest counters, and most amounts
 * are paired with a ChangeDirection.
 */
package com.obsatro.business.commons.model;

/**
 * All time related information about a driver.
 *
 */
public final class DriverTimeBalance implements Keyed {

  public String driverNo;
  public String driverUid;
  public String driverName;

  public String referenceTime;
  public Long referenceTimeInMs;
  public Integer nextBreak;
  public ChangeDirection nextBreakChange;
  public Integer nextRest;
  public ChangeDirection nextRestChange;

  public Integer remainDrivingToday;
  public ChangeDirection remainDrivingTodayChange;
  public Integer totalDrivingToday;
  public ChangeDirection totalDrivingTodayChange;

  /**
   * The weekly maximum and the extended-shift and reduced-rest counters have no direction field.
   */
  public Integer maxDrivingWeek;
  public Integer remainDrivingWeek;
  public ChangeDirection remainDrivingWeekChange;
  public Integer remainDrivingNextWeek;
  public ChangeDirection remainDrivingNextWeekChange;
  public Integer maxExtendedShifts;
  public Integer extendedShifts;
  public Integer maxReducedRests;
  public Integer reducedRests;
  /**
   * restBalances is kept as raw text and is not parsed.
   */
  public String restBalances;
  public Boolean infringements;

  /**
   * The key is the driver number alone.
   */
  @Override public String getKey() {
    return driverNo;
  }
}
