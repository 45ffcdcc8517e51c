package com.obsatro.telematics.rdt.ui;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * View holder for the infringements list.
 */
final class InfringementViewHolder {
    /** The time view. */
    public TextView dateView;
    /** The description view. */
    public TextView descriptionView;
    /** The icon view. */
    public ImageView iconView;
}
