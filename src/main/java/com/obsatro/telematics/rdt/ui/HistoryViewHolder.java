package com.obsatro.telematics.rdt.ui;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * View holder for the log history list.
 */
final class HistoryViewHolder {
    /** The number view. */
    public TextView numberView;
    /** The start time view. */
    public TextView timeView;
    /** The AM/PM view of the start time. */
    public TextView amPmView;
    /** The plate view. */
    public TextView plateView;
    /** The address view. */
    public TextView addressView;
    /** The icon view. */
    public ImageView iconView;
    /** The state view. */
    public TextView stateView;
}
