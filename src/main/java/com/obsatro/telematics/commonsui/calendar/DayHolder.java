/*
 * Caches a day cell's button in the view tag, so lookups happen once.
 */
package com.obsatro.telematics.commonsui.calendar;

import android.widget.Button;

final class DayHolder {
    public Button dayButton;
}
