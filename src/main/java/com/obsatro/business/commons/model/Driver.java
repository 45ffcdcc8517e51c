package com.obsatro.business.commons.model;

/**
 * Driver data.
 *
 */
public final class Driver implements Keyed {


  /**
   * The number of this driver. <b>Constraint:</b> {@code driverNo != null}.
   */

  public String driverNo;


  /**
   * The name of this driver.
   */

  public String driverName;

  /**
   * The assignment mode.
   */

  public AssignmentMode assignmentMode;

  /**
   * The hashcode of the PIN (security code) of this driver.
   */

  public Integer pinHashCode;

  /**
   * The mobile phone number of this driver.
   */

  public String telMobile;

  /**
   * The email address of this driver.
   */

  public String email;

  /**
   * The internal object-UID of the vehicle where the driver is assigned to.
   */

  public String objectUid;

  /**
   * The role of the driver for the assigned vehicle.
   */

  public DriverRole signOnRole;

  /**
   * The current work state of this driver.
   */

  public WorkState currentWorkState;


  /**
   * Card ID of the drivers driver card.
   */

  public String dtCardId;


  /**
   * Keyed by driverNo, which DriverMapper never leaves null.
   */
  @Override public String getKey() {
    return driverNo;
  }

  @Override public String toString() {
    // Labels use the column names, so the output reads as "driverno = ... name1 = ...".
    return DriverColumn.driverno + " = " + driverNo + "\n\t" + DriverColumn.name1 + " = " + driverName;
  }



}
