/*
 * Holds one driver's daily driving and working amounts, each paired with a ChangeDirection, as
 * filled by DriverDailyMapper.
 */
package com.obsatro.business.commons.model;

/**
 * All time related information about a driver.
 *
 */
public final class DriverDailyTime implements Keyed {

  public String driverNo;
  public String driverUid;
  public String driverName;
  public String referenceTime;
  public Long referenceTimeInMs;
  /**
   * The amounts and directions are boxed types, so each one can be null independently of the
   * others.
   */
  public Integer remainDrivingToday;
  public ChangeDirection remainDrivingTodayChange;
  public Integer totalWorkingToday;
  public ChangeDirection totalWorkingTodayChange;
  public Integer remainWorkingWeek;
  public ChangeDirection remainWorkingWeekChange;
  public Integer totalWorkingWeek;
  public ChangeDirection totalWorkingWeekChange;
  public Boolean infringements;

  /**
   * Only driverNo forms the key, so two records for the same driver at different reference times
   * share one key.
   */
  @Override public String getKey() {
    return driverNo;
  }
}
