package com.obsatro.telematics.rdt.ui;

import android.widget.TextView;

/**
 * Static class to hold the views for the driver list.
 */
final class DriverViewHolder {
    /** The name view. */
    public TextView nameView;
    /** The number view. */
    public TextView numberView;
}
