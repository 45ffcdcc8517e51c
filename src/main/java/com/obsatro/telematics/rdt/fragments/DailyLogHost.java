package com.obsatro.telematics.rdt.fragments;

/**
 * The activity that keeps the daily log's chosen day across screen changes.
 */
public interface DailyLogHost {

    /**
     * Positions count days back from today: 0 is today and 1 is yesterday.
     */
    void onDaySelected(int position);

    int getCurrentPosition();
}
