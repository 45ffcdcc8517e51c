package com.obsatro.business.commons.model;

/**
 * Event data.
 *
 */
public final class Event implements Keyed {

  /**
   * The Id of this event.
   */

  public String eventId;

  /**
   * The date-time when the event occurred.
   */

  public String msgTime;

  /**
   * The date-time when the event occurred in milliseconds.
   */

  public Long msgTimeInMs;

  /**
   * The date-time, when the event occurred at the vehicle.
   */

  public String eventTime;

  /**
   * The date-time, when the event occurred at the vehicle in milliseconds.
   */

  public Long eventTimeInMs;

  /**
   * The internal objectNo of the vehicle the event belongs to.
   */

  public String objectNo;


  /**
   * The internal objectUid the event belongs to.
   */

  public String objectUid;

  /**
   * The location of the event.
   */

  public GeoLocation location;

  /**
   * The date-time when the resolving started.
   */

  public String resTime;

  /**
   * The date-time in milliseconds when the resolving started.
   */

  public Long resTimeInMs;
  /**
   * The date-time, the event was acknowledged.
   */

  public String ackTime;
  /**
   * The date-time, in milliseconds the event was acknowledged.
   */

  public Long ackTimeInMs;
  /**
   * The event text of this event.
   */

  public String msgText;

  /**
   * The position text of this event.
   */

  public String postext;

  /**
   * The level of this event.
   */

  public EventLevel eventLevel;

  /**
   * The alarm level of this event.
   */

  public String alarmLevel;

  /**
   * The current level of this event.
   */

  public EventLevel eventLevelCur;

  /**
   * The user name of the dispatcher, that resolved the event.
   */

  public String resUser;

  /**
   * The user name of the dispatcher, that acknowledged the event.
   */

  public String ackUser;

  /**
   * The driver number associated with this event
   */

  public String driverNo;

  /**
   * The key is objectUid and event time in ms joined by an underscore. Two events for the same
   * object at the same millisecond share one key.
   */
  @Override public String getKey() {
    return objectUid + "_" + eventTimeInMs;
  }
}
